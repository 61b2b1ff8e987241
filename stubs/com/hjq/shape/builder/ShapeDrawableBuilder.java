// Stand-in for ShapeView's ShapeDrawableBuilder (com.github.getActivity:ShapeView, JitPack only, not served by any
// registry): only the members Duta calls. Holds the solid colour and corner radius and paints them as the view's background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private float radius;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
