/*
 * A CardView that inflates a layout holding a TextView and applies the optional rb_text, rb_bg,
 * rb_text_size and rb_text_color attributes to that inner TextView. The two shorter constructors
 * delegate to the three-argument one with null attrs and a zero style attribute.
 */
package com.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.raldaro.activity.R;

/**
 * @description: 按钮
 **/
public class RoundButton extends CardView {

    private TextView textView;

    public RoundButton(@NonNull Context context) {
        this(context, null);
    }

    public RoundButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.inflate(getContext(), R.layout.round_button, this);
        textView = findViewById(R.id.text_view);
        // defStyleAttr serves as the default style attribute, with no default style resource, so
        // null attrs still lets theme values apply.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundButton, defStyleAttr, 0);
        if (array.hasValue(R.styleable.RoundButton_rb_text)) {
            textView.setText(array.getString(R.styleable.RoundButton_rb_text));
        }
        if (array.hasValue(R.styleable.RoundButton_rb_bg)) {
            textView.setBackgroundResource(array.getResourceId(R.styleable.RoundButton_rb_bg, 0));
        }
        // getDimension has already converted the value to pixels, so it is set in PX units to
        // avoid scaling it a second time as sp.
        if (array.hasValue(R.styleable.RoundButton_rb_text_size)) {
            // 默认 12px
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.RoundButton_rb_text_size, 12));
        }
        if (array.hasValue(R.styleable.RoundButton_rb_text_color)) {
            textView.setTextColor(array.getColor(R.styleable.RoundButton_rb_text_color, 0));
        }
        // Returns the TypedArray to its pool, so this must come after the last read from it.
        array.recycle();
    }
}
