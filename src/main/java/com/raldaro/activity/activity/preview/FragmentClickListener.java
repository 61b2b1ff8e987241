/*
 * Click listener that sends every click, whatever the view, to the fragment's showDeleteConfirm.
 */
package com.raldaro.activity.activity.preview;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {
    final UrlVideoFragment fragment;

    FragmentClickListener(UrlVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDeleteConfirm();
    }
}
