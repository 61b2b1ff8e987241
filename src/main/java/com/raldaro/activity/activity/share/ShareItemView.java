/*
 * Compound view made of an image and a label, inflated from share_item_view and bound with
 * ButterKnife. Every constructor ends in the four-argument one. That constructor reads the icon,
 * title, title color, title size and image size from the ShareItemView styleable and applies them.
 * setTextStyle and setImageSize let code change the label style and the icon size afterwards.
 */
package com.raldaro.activity.activity.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaro.activity.R;

public final class ShareItemView extends FrameLayout {
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.text_view)
    TextView text_view;

    public ShareItemView(@NonNull Context context) {
        this(context, null);
    }

    public void setTextStyle(int color, int size) {
        this.text_view.setTextColor(color);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so size is read as scaled pixels. For example, 14
        // gives 14sp.
        this.text_view.setTextSize(2, (float) size);
    }

    public void setImageSize(float size) {
        ViewGroup.LayoutParams params = this.image_view.getLayoutParams();
        // With no layout params nothing changes. Otherwise the size is cast to int and used for
        // both sides, so 48.7 becomes a 48 by 48 pixel image.
        if (params != null) {
            params.height = (int) size;
            params.width = (int) size;
        }
    }

    public ShareItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShareItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.share_item_view, this);
        // Binding must come after inflate, because the bound image and text views exist only once
        // the layout has been added under this view.
        ButterKnife.bind(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShareItemView, defStyleAttr, defStyleRes);
        Drawable iconId = typedArray.getDrawable(0);
        String title = typedArray.getString(2);
        int titleColor = typedArray.getColor(3, 0);
        // A color of 0 counts as absent, so the layout's own text color stays. The same rule means
        // a fully transparent color can't be set this way.
        if (titleColor != 0) {
            this.text_view.setTextColor(titleColor);
        }
        float titleSize = typedArray.getDimension(4, 0.0f);
        if (titleSize != 0.0f) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, because getDimension has already converted the
            // attribute to pixels.
            this.text_view.setTextSize(0, titleSize);
        }
        float size = typedArray.getDimension(1, 0.0f);
        if (size != 0.0f) {
            setImageSize(size);
        }
        // The TypedArray is recycled only after the last read, since it must not be used once
        // recycled.
        typedArray.recycle();
        this.image_view.setImageDrawable(iconId);
        this.text_view.setText(title);
    }
}
