/*
 * Reusable settings-style row made of an optional left icon, a title, a right-hand text with an
 * image beside it, a text next to the left icon, and a right icon. Every constructor funnels into
 * init, which inflates the row layout into this view, binds the fields and fills them from the
 * SimpleItemView XML attributes. The setters then change the same views at run time.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaro.activity.R;


public class SimpleItemView extends FrameLayout {
    public SimpleItemView(@NonNull Context context) {
        this(context,null);
    }

    public SimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public SimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument FrameLayout constructor exists from API 21 on, and every constructor
        // here reaches it.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    @BindView(R.id.leftIcon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightTextleftDrawable)
    ImageView rightTextleftDrawable;
    @BindView(R.id.text_to_lefticon_right)
    TextView text_to_lefticon_right;
    @BindView(R.id.rightIcon)
    public ImageView rightIcon;

    private void init(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating with this as the root adds the layout to this view and returns this view, so
        // binding searches its new children.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.item_simple_view, this));
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleItemView, defStyleAttr, defStyleRes);
        // Attributes are read by position in R.styleable.SimpleItemView: 0 is the left icon, 1 the
        // text beside it, 2 the title and 4 the right text; position 3 is not read here.
        Drawable leftDrawable = array.getDrawable(0);
        // With no left drawable, the icon is removed from the layout.
        if (leftDrawable == null) {
            leftIcon.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(leftDrawable);
        }
        String titleStr = array.getString(2);
        // An empty or missing string leaves the layout's own text in place.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        String rightTextStr = array.getString(4);
        if (!TextUtils.isEmpty(rightTextStr)) {
            rightText.setText(rightTextStr);
        }
        String text_to_lefticon_rightStr = array.getString(1);
        if (!TextUtils.isEmpty(text_to_lefticon_rightStr)) {
            text_to_lefticon_right.setText(text_to_lefticon_rightStr);
        }
        array.recycle();
    }


    public String getRightText() {
        return rightText.getText().toString();
    }


    public void setRightIcon(int rightIconId) {
        rightIcon.setImageResource(rightIconId);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextleftDrawable(@DrawableRes int resId) {
        rightTextleftDrawable.setImageResource(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
