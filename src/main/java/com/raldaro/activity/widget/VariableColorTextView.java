/*
 * A text view that colors, and can also bold, the first occurrence of a substring in its text. The
 * substring, color and bold flag can come from XML attributes, applied once in the constructor to
 * the text set in XML. They can also be passed at run time to highlightText, which works on
 * whatever text the view holds at that moment.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.raldaro.activity.R;

public class VariableColorTextView extends AppCompatTextView {

    public VariableColorTextView(@NonNull Context context) {
        this(context, null);
    }

    private void applyStyledAttributes(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        // Indexes 0, 1 and 2 point into the R.styleable.VariableColorTextView array for the color,
        // the bold flag and the substring, as read below.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.VariableColorTextView, defStyleAttr, 0);
        String styleText = typedArray.getString(2);
        int styleTextColor = typedArray.getColor(0, 0);
        boolean isBold = typedArray.getBoolean(1, false);

        // A color of 0 counts as unset, so a fully transparent color cannot be chosen here.
        // Styling also needs a non-empty substring that occurs in the text.
        if(styleTextColor != 0 && !TextUtils.isEmpty(styleText) && getText().toString().contains(styleText)){
             SpannableStringBuilder spannable = new SpannableStringBuilder(getText());
             // Only the first match is styled. For example, for the text "Total 30 items" and the
             // substring "30", start is 6 and the span covers 6 to 8.
             int start = getText().toString().indexOf(styleText);
             if(start != -1){
                 ForegroundColorSpan colorSpan = new ForegroundColorSpan(styleTextColor);
                 spannable.setSpan(colorSpan, start, start + styleText.length(), 0);
                 if(isBold){
                     StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                     spannable.setSpan(styleSpan, start, start + styleText.length(), 0);
                 }
                 setText(spannable);
             }
        }
        // Recycled on every path, whether or not any styling was applied.
        typedArray.recycle();
    }

    public VariableColorTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VariableColorTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Runs after super, so getText() already returns the text given in XML.
        applyStyledAttributes(context, attributeSet, defStyleAttr);
    }

    public void highlightText(String highlightText, @ColorInt int colorInt) {
        if(!TextUtils.isEmpty(highlightText) && getText().toString().contains(highlightText)){
            // The builder keeps spans already on the text, so repeated calls add highlights rather
            // than replace them. The match is case-sensitive, and a null or empty argument does
            // nothing.
            SpannableStringBuilder spannable = new SpannableStringBuilder(getText());
            int start = getText().toString().indexOf(highlightText);
            if(start != -1){
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
                spannable.setSpan(colorSpan, start, start + highlightText.length(), 0);
                setText(spannable);
            }
        }
    }

    /**
     * Same as the two-argument form, but also bolds the same range when isBold is true.
     */
    public void highlightText(String highlightText, @ColorInt int colorInt, boolean isBold) {
        if(!TextUtils.isEmpty(highlightText) && getText().toString().contains(highlightText)){
            SpannableStringBuilder spannable = new SpannableStringBuilder(getText());
            int start = getText().toString().indexOf(highlightText);
            if(start != -1){
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
                spannable.setSpan(colorSpan, start, start + highlightText.length(), 0);
                if(isBold){
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannable.setSpan(styleSpan, start, start + highlightText.length(), 0);
                }
                setText(spannable);
            }
        }
    }
}
