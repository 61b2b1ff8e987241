/*
 * Routes a debounced click to UploadImagesLayout.add_view. ButterKnife's base class calls doClick
 * and drops rapid repeat clicks, so a quick double tap adds only once.
 */
package com.raldaro.activity.activity.upload;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddViewClickListener extends DebouncingOnClickListener {
    final UploadImagesLayout_ViewBinding binding;
    final UploadImagesLayout layout;

    AddViewClickListener(UploadImagesLayout_ViewBinding uploadImagesLayout_ViewBinding, UploadImagesLayout uploadImagesLayout) {
        this.binding = uploadImagesLayout_ViewBinding;
        this.layout = uploadImagesLayout;
    }

    @Override
    public void doClick(View view) {
        this.layout.add_view();
    }
}
