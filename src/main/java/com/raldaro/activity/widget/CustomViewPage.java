/*
 * A ViewPager that adds no behaviour of its own and offers the constructors for creation from code
 * and from XML inflation.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面容器 ViewPager (布局中使用).
 */
public class CustomViewPage extends ViewPager {

    public CustomViewPage(Context context) {
        super(context);
    }

    public CustomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
