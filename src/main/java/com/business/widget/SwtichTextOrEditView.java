/*
 * A frame layout holding a TextView and an EditText from one inflated layout, with only one of
 * them shown at a time; the constructor starts in edit mode. Most setters copy the same value
 * (text, hint, colors, size, filters, key listener) to both views, so switching modes keeps them
 * alike. The view registers itself as a TextWatcher on the EditText only and forwards each
 * onTextChanged to an optional listener.
 */
package com.business.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.SystemServices;
import com.raldaro.activity.R;

public class SwtichTextOrEditView extends FrameLayout implements TextWatcher {

    public EditText editText;

    TextView textView;

    private TextChangedListener listener;

    public SwtichTextOrEditView(@NonNull Context context) {
        this(context, null);
    }

    public void showKeyboard() {
        // Runs after a 200 ms delay on the EditText's queue; focusability is switched on first
        // because requestFocus fails on a view that is not focusable.
        this.editText.postDelayed(() -> {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.requestFocusFromTouch();
            SystemServices.getInputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    public String getText() {
        // Always reads from the EditText, whose text setText keeps equal to the TextView's, but
        // text typed in edit mode is not copied to the TextView.
        return editText.getText().toString();
    }

    public void setFilters(InputFilter[] filters) {
        // A null array is ignored and leaves the existing filters on both views.
        if (filters == null) return;
        textView.setFilters(filters);
        editText.setFilters(filters);
    }

    public void setHint(CharSequence charSequence) {
        textView.setHint(charSequence);
        editText.setHint(charSequence);
    }

    public void setInputColor(@ColorInt int color) {
        textView.setTextColor(color);
        editText.setTextColor(color);
    }

    public void setInputHintColor(@ColorInt int color) {
        textView.setHintTextColor(color);
        editText.setHintTextColor(color);
    }

    public void setInputSize(float size) {
        // The size is read as sp, because single-argument setTextSize uses COMPLEX_UNIT_SP.
        textView.setTextSize(size);
        editText.setTextSize(size);
    }

    // 是否文本显示
    public void setIsTextView(boolean isText) {
        textView.setVisibility(isText ? View.VISIBLE : View.GONE);
        editText.setVisibility(isText ? View.GONE : View.VISIBLE);
        if (isText) {
            // A marquee scrolls only while the TextView is selected, and here it repeats without
            // limit.
            textView.setMarqueeRepeatLimit(Animation.INFINITE);
            textView.setSelected(true);
        }
    }

    public void setKeyListener(KeyListener keyListener) {
        textView.setKeyListener(keyListener);
        editText.setKeyListener(keyListener);
    }

    public void setText(CharSequence charSequence) {
        textView.setText(charSequence);
        editText.setText(charSequence);
        // Moves the cursor to the end, so setting "abc" puts it at 3; the length is read back
        // because filters on the EditText may shorten the text.
        editText.setSelection(editText.getText().length());
    }

    public void setTextWatcher(TextChangedListener listener) {
        // Removing first stops this view from being added twice on repeated calls, so each change
        // is forwarded once, and only the latest listener is kept.
        this.editText.removeTextChangedListener(this);
        this.editText.addTextChangedListener(this);
        this.listener = listener;
    }

    public SwtichTextOrEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwtichTextOrEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.switch_text_or_editview, this);
        textView = view.findViewById(R.id.text_view);
        editText = view.findViewById(R.id.edit_text);
        // Starts in edit mode, with the EditText visible and the TextView gone.
        setIsTextView(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With no listener the change is dropped; the before and after callbacks are never
        // forwarded.
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Receives the arguments of each EditText onTextChanged unchanged.
     */
    public interface TextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
