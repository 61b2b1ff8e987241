/*
 * Builds a row with a left icon, a field that switches between text and input, and an optional
 * right icon or right text, all inside a rounded container, then styles it from the CommonItemView
 * styleable attributes. The steps match CommonItemBigCoverView: inflate, bind the fields through
 * ButterKnife, then apply the attributes. When no left drawable is given, the left icon stays as
 * the layout declared it. The right views are public, and setItemBackGround puts a solid color on
 * the rounded container.
 */
package com.raldaro.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtil;

import app.image.load.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.widget.SwtichTextOrEditView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class CommonItemView extends FrameLayout {
    @BindView(R.id.leftIcon)
    ImageView leftIcon;
    @BindView(R.id.inputEdit)
    public SwtichTextOrEditView inputEdit;
    @BindView(R.id.rightText)
    public TextView rightText;
    @BindView(R.id.rightIcon)
    public ImageView rightIcon;

    @BindView(R.id.rootView)
    QMUILinearLayout rootView;


    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attaches the inflated children to this view so the binding on the next line can find
        // them by id.
        LayoutInflater.from(context).inflate(R.layout.widget_common_item_view, this, true);
        // Fills the @BindView fields. initAttributes dereferences them right after, so this line
        // must stay before it.
        ButterKnife.bind(this);

        initAttributes(context, attrs, defStyleAttr, defStyleRes);


    }

    // Reads the CommonItemView styleable attributes by index
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        if (context == null) {
            return;
        }
        // The indexes below are positions within R.styleable.CommonItemView. The array is recycled
        // at the end of the method.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView, defStyleAttr,defStyleRes);


        inputEdit.setIsTextView(true);

        // A value of 0, or no value, hides both right views; 1 shows the icon and 2 shows the
        // text. Any other value keeps the visibility from the layout.
        int type = ta.getInt(12, 0);
        if (type == 0) {
            //nothing
            rightIcon.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        } else if (type == 1) {
            //image
            rightIcon.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);

            Drawable drawable =  ta.getDrawable(9);
            if(drawable != null) {
                rightIcon.setImageDrawable(drawable);
            }
        } else if (type == 2) {
            //text
            rightIcon.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            int rightTextColor = ta.getColor(7,Color.parseColor("#C2C1C6"));
            rightText.setTextColor(rightTextColor);
            float rightTextSize = ta.getDimension(10,14);
            // A value that is set arrives in pixels, so PX is used. When the value is unset, the
            // fallback 14 is applied as 14sp.
            rightText.setTextSize(ta.hasValue(10) ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, rightTextSize);

            String rightTextHint = ta.getString(11);
            // An empty or missing string leaves the text from the layout in place.
            if(!TextUtils.isEmpty(rightTextHint)) {
                rightText.setText(rightTextHint);
            }

        }

        // Without a drawable nothing changes here, so the icon keeps the layout's image and
        // visibility.
        Drawable leftIconDrawable = ta.getDrawable(6);
        if(leftIconDrawable != null) {
            leftIcon.setImageDrawable(leftIconDrawable);
        }

        int inputHintColor = ta.getColor(4,Color.parseColor("#C2C1C6"));
        int inputColor = ta.getColor(13,Color.parseColor("#302E35"));
        // Divides pixels by scaledDensity to get sp. For example, 32px at scaledDensity 2 gives
        // 16. When the value is unset, the size is 16.
        float inputSize = ta.hasValue(2) ? ta.getDimension(2,16) / context.getResources().getDisplayMetrics().scaledDensity : 16;

        boolean isTextView = ta.getBoolean(5,true);

        String inputHint = ta.getString(3);

       Drawable rootViewDraw =ta.getDrawable(0);
        if(rootViewDraw !=null) {
            rootView.setBackground(rootViewDraw);
        }
        // The fallback radius is 30dp in pixels. The float is cut to an int for setRadius.
        float radius = ta.getDimension(1, DensityUtil.dp2px(30.0F));
        rootView.setRadius((int) radius);

        // Replaces the starting mode set above with the attribute value, which defaults to true.
        inputEdit.setIsTextView(isTextView);
        inputEdit.setInputColor(inputColor);
        inputEdit.setInputHintColor(inputHintColor);
        inputEdit.setInputSize(inputSize);
        if(!TextUtils.isEmpty(inputHint)) {
            inputEdit.setHint(inputHint);
        }

        // Releases the TypedArray, so no index can be read after this point.
        ta.recycle();
    }

    public String getText() {
       return inputEdit.getText();
    }


    public void setIsTextView(boolean textView) {
       inputEdit.setIsTextView(textView);
    }
    public void setItemBackGround(int color){
        // Paints a solid color over the container, replacing any background drawable set from the
        // attributes.
        rootView.setBackgroundColor(color);
    }

    public void setLeftIcon(String del) {
        leftIcon.setVisibility(VISIBLE);
        // Shows the icon and then loads the given path through ImageLoader with center cropping.
        ImageLoader.load(leftIcon, del, new ImageLoader.Options.Builder().centerCrop().build());
    }

    public void setLeftIcon(int resId) {
        // Unlike the String overload, this one leaves visibility unchanged.
        leftIcon.setImageResource(resId);
    }

    public void setRightText(CharSequence text) {
        // Shows the right text even when the type attribute hid it. A CharSequence keeps any
        // styled spans.
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    public void setSelectRightIcon(boolean b) {
       rightIcon.setSelected(b);
    }

    public void setText(String s) {
        inputEdit.setText(s);
    }

    public boolean isRightIconSelected() {
        return rightIcon.isSelected();
    }
}
