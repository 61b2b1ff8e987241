/*
 * A frame layout that takes every touch meant for its children. onInterceptTouchEvent returns true
 * for every event, so touches inside it go to this layout's own touch handling and never reach the
 * child views it contains.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class DynamicVideoFramelayout extends QMUIFrameLayout {


    public DynamicVideoFramelayout(Context context) {
        super(context);
    }

    public DynamicVideoFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicVideoFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        //返回true，屏蔽子控件事件传递
        return true;
    }

}
