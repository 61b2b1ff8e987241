/*
 * Receives the device image list from MultiImageLoader and builds MultiImageActivity's four-column
 * grid. When there are no images, it shows a toast and closes the activity instead.
 */
package com.raldaro.activity.activity.upload;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.DensityUtil;
import app.util.ToastUtils;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

import java.util.List;

class MultiImageLoadListener implements MultiImageLoader.ImageLoadCallback {
    final MultiImageActivity activity;

    MultiImageLoadListener(MultiImageActivity multiImageActivity) {
        this.activity = multiImageActivity;
    }

    @Override
    public void onLoaded(List<MultilImage> list) {
        // A fresh adapter is built on every load from the activity's maxCount and avatarMode; the
        // activity is passed in two argument positions.
        this.activity.adapter = new MultiImageAdapter(list, this.activity, this.activity.maxCount, this.activity, this.activity.avatarMode);
        this.activity.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4));
        // Spacing is added only while the list has no decoration, so repeated loads don't stack
        // gaps; 5 dp is converted to pixels first.
        if (this.activity.recyclerView.getItemDecorationCount() == 0) {
            this.activity.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(5.0f), true));
        }
        this.activity.recyclerView.setAdapter(this.activity.adapter);
    }

    @Override
    public void onEmpty() {
        ToastUtils.showToast("手机无合适的照片可用");
        this.activity.finish();
    }
}
