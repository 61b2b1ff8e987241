/*
 * A title bar inflated into this FrameLayout, with a center title, left text, two right texts, two
 * right images, a divider and a search area. Every constructor leads into the four-argument one.
 * That constructor inflates the layout, binds the child fields, then applies XML attributes to the
 * text views. The public setters change text, icons and click listeners after construction.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaro.activity.R;

public class TitleBar extends FrameLayout {

    @BindView(R.id.center_text_view)
    public TextView center_text_view;//中间文字显示
    @BindView(R.id.left_text_view)
    public TextView left_text_view;
    @BindView(R.id.right_text_view)
    public TextView right_text_view;
    @BindView(R.id.right_2_text_view)
    public TextView right_2_text_view;
    @BindView(R.id.title_divider_view)
    public View title_divider_view;//分割线
    @BindView(R.id.search_view)
    public View search_view;
    @BindView(R.id.search_text_view)
    public TextView search_text_view;
    @BindView(R.id.right_img_view)
    public ImageView rightImgView;
    @BindView(R.id.right_2_img_view)
    public ImageView right2ImgView;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public void setLeftText(@Nullable String text, @Nullable OnClickListener onClickListener) {
        left_text_view.setText(text);
        left_text_view.setOnClickListener(onClickListener);
    }

    public void setRightText(@Nullable String text, @Nullable OnClickListener onClickListener){
        right_text_view.setText(text);
        right_text_view.setOnClickListener(onClickListener);
    }

    /**
     * Sets the image and listener on rightImgView, the same view setRightImage changes;
     * right2ImgView is set by setRight2Image2.
     */
    public void setRightImage2(@DrawableRes int resld, @Nullable OnClickListener onClickListener) {
        rightImgView.setImageResource(resld);
        rightImgView.setOnClickListener(onClickListener);
    }

    public void setCenterText(@Nullable String text) {
        center_text_view.setText(text);
    }

    public void setRight2Image(@DrawableRes int resId){
        right2ImgView.setImageResource(resId);
    }

    public void setRightImage(@DrawableRes int resId){
        rightImgView.setImageResource(resId);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Puts the drawable at the start side of the left text, with 13dp between icon and text; resId
     * 0 removes the icon.
     */
    public void setLeftIcon(@DrawableRes int resId,@Nullable OnClickListener onClickListener) {
        left_text_view.setCompoundDrawablesWithIntrinsicBounds(resId,0,0,0);
        left_text_view.setCompoundDrawablePadding(DensityUtil.dp2px(13.0F));
        left_text_view.setOnClickListener(onClickListener);
    }

    public void setRight2Image2(@DrawableRes int resId, @Nullable OnClickListener onClickListener) {
        right2ImgView.setImageResource(resId);
        right2ImgView.setOnClickListener(onClickListener);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument FrameLayout constructor needs API 21 or newer.
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflation must come before bind, because binding looks the ids up among the children
        // this adds.
        inflate(getContext(), R.layout.title_bar, this);
        ButterKnife.bind(this);

        // The numbers passed to getString and getDrawable are indexes into the
        // R.styleable.TitleBar array, so they must stay in step with that attribute list.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, defStyleRes);
        String centerText = typedArray.getString(0);
        String leftText = typedArray.getString(3);
        Drawable leftIconDraw = typedArray.getDrawable(2);
        String rightText = typedArray.getString(9);
        Drawable rightIconDraw = typedArray.getDrawable(8);
        String right2Text = typedArray.getString(7);
        Drawable right2IconDraw = typedArray.getDrawable(6);

        // All values are read before recycle, since the array may not be used afterwards.
        typedArray.recycle();

        setCenterText(centerText);
        // XML icons go only onto the three text views, as start compound drawables; the image
        // views get images only through the setters. A missing attribute yields null, which clears
        // that text or drawable.
        left_text_view.setText(leftText);
        left_text_view.setCompoundDrawablesWithIntrinsicBounds(leftIconDraw, null, null, null);
        right_text_view.setText(rightText);
        right_text_view.setCompoundDrawablesWithIntrinsicBounds(rightIconDraw, null, null, null);
        right_2_text_view.setText(right2Text);
        right_2_text_view.setCompoundDrawablesWithIntrinsicBounds(right2IconDraw, null, null, null);

        // The right text starts out selected; setRightTextSelected(false) clears that state.
        setRightTextSelected(true);

    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextSelected(boolean s){
        right_text_view.setSelected(s);
    }
}
