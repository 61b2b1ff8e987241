/*
 * A frame layout that shows a checkbox next to a text label, with the label taken from the view's
 * styled attributes. All constructors chain into the three-argument one, which inflates the layout
 * and then binds the views. Each tap on the checkbox flips its selected flag and, if a listener
 * was set, reports the stored position and the new flag.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaro.activity.R;


/**
 * 自定义控件:带复选框的文字项
 */

public class CheckItemView extends FrameLayout {

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.text)
    TextView textView;

    private OnCheckChangeListener listener;
    private int position;

    public CheckItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both values are kept as given and passed back on every later click; a second call replaces
     * both.
     */
    public void setCheckChangeListener(OnCheckChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @OnClick(R.id.checkbox)
    void checkBox() {
        // The toggle uses the selected flag, the same one setSelect writes, not the CheckBox
        // checked flag.
        checkbox.setSelected(!checkbox.isSelected());
        if (listener != null) {
            listener.onCheckChanged(position, checkbox.isSelected());
        }
    }

    public void setSelect(boolean isChecked) {
        checkbox.setSelected(isChecked);
    }

    public CheckItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_check_item, this);
        // Binding has to follow inflate, since the checkbox and text ids exist only once the
        // layout is attached.
        ButterKnife.bind(this);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CheckItemView, defStyleAttr, 0);
        // Index 0 is the first attribute of the CheckItemView styleable; if it is unset the label
        // gets null.
        String text = ta.getString(0);
        textView.setText(text);
        ta.recycle();
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(int position, boolean isChecked);
    }
}
