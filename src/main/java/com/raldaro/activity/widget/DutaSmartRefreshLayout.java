/*
 * A SwipeRefreshLayout whose spinner color comes from a single color resource. The one-argument
 * constructor delegates to the two-argument one, so both apply the color.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldaro.activity.R;

public class DutaSmartRefreshLayout extends SwipeRefreshLayout {
    public DutaSmartRefreshLayout(Context context) {
        this(context, null);
    }

    private void initColors() {
        setColorSchemeResources(R.color.color_780DF2);
    }

    public DutaSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }
}
