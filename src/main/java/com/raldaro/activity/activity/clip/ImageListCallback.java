/*
 * Builds the four-column picture grid once the device images are loaded, then handles taps on it.
 * A tap shows the crop view. It then either switches the crop view to an already selected image
 * with that image's saved matrix, or toggles the tapped image's selection and stores the crop
 * view's current matrix when it becomes selected. selectedImages and currentPosition on the
 * activity are the shared state, and the adapter is refreshed from them after each change.
 */
package com.raldaro.activity.activity.clip;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.ThreadUtils;
import app.util.DensityUtil;
import app.util.ToastUtils;

import com.raldaro.activity.activity.upload.MultiImageLoader;
import com.raldaro.activity.activity.upload.MultilImage;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.util.List;

class ImageListCallback implements MultiImageLoader.ImageLoadCallback {
    final SelectPicClipActivity activity;

    ImageListCallback(SelectPicClipActivity selectPicClipActivity) {
        this.activity = selectPicClipActivity;
    }

    @Override
    public void onLoaded(List<MultilImage> list) {
        activity.adapter = new SelectPicClipRvAdapter();
        activity.recycler_view.setLayoutManager(new GridLayoutManager(activity, 4));
        // The check keeps a second onLoaded call from adding another spacing decoration, which
        // would double the gaps.
        if (activity.recycler_view.getItemDecorationCount() == 0)
            activity.recycler_view.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(5), true));
        activity.adapter.setList(list);
        activity.recycler_view.setAdapter(activity.adapter);
        activity.adapter.setOnItemClickListener((adapter, view, position) -> {
            activity.rlShili.setVisibility(View.GONE);
            activity.clip_layout.setVisibility(View.VISIBLE);
            // The delay is 100 ms when nothing is selected yet, which is when the crop view has
            // just been made visible, and 0 ms otherwise.
            ThreadUtils.runOnMainThreadDelayed(() -> {
                // A tap that would go beyond maxCount is refused with a toast. A tap on an already
                // selected image still passes, so that image can be viewed or unselected.
                if (activity.selectedImages.size() >= activity.maxCount && !(list.get(position).selected)) {
                    ToastUtils.showToast("最多只能选择" + activity.maxCount + "张图片");
                    return;
                }
                if (activity.selectedImages.size() == 0) {
                    activity.recycler_view.scrollToPosition(position);
                }
                // A tap on a different image loads it into the crop view. An image that is already
                // selected is only shown with its stored matrix, and the method returns without
                // toggling, so unselecting it takes a second tap once it is current.
                if (activity.currentPosition != position) {
                    File file = new File(list.get(position).path);
                    if (activity.selectedImages.contains(list.get(position))) {
                        activity.clip_layout.setImage(Uri.fromFile(file), list.get(position).mMatrix);
                        activity.currentPosition = position;
                        activity.adapter.updateSelection(activity.selectedImages, activity.currentPosition);
                        activity.adapter.notifyDataSetChanged();
                        return;
                    } else
                        activity.clip_layout.setImage(Uri.fromFile(file), null);
                }

                // Execution reaches here only for a tap on the current image or on a new
                // unselected one, and the selection flips.
                list.get(position).selected = !list.get(position).selected;
                if (list.get(position).selected) {
                    // The crop view's matrix at selection time is kept on the image, so the same
                    // crop is restored when the image is shown again.
                    list.get(position).mMatrix = activity.clip_layout.getmMatrix();
                    activity.selectedImages.add(list.get(position));
                } else {
                    list.get(position).mMatrix = null;
                    activity.selectedImages.remove(list.get(position));
                    // When nothing is left selected, the example panel takes the crop view's place
                    // again.
                    if (activity.selectedImages.size() == 0) {
                        activity.rlShili.setVisibility(View.VISIBLE);
                        activity.clip_layout.setVisibility(View.GONE);
                    } else {
                        activity.rlShili.setVisibility(View.GONE);
                        activity.clip_layout.setVisibility(View.VISIBLE);
                    }
                }
                activity.currentPosition = position;
                activity.adapter.updateSelection(activity.selectedImages, activity.currentPosition);
                activity.adapter.notifyDataSetChanged();
            }, activity.selectedImages.size() == 0 ? 100 : 0);
        });
    }

    @Override
    public void onEmpty() {
        // Shows a toast saying the images could not be loaded.
        ToastUtils.showToast("获取图片失败");
    }
}
