/*
 * Click listener that holds an ExpandTextView, though its click handler takes no action.
 */
package com.raldaro.activity.widget;

import android.view.View;

class ExpandTextViewClickListener implements View.OnClickListener {

    final ExpandTextView expandTextView;

    ExpandTextViewClickListener(ExpandTextView textView) {
        this.expandTextView = textView;
    }

    public void onClick(View view) {
    }
}
