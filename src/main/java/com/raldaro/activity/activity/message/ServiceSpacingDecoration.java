/*
 * Adds a fixed 7dp gap below every RecyclerView item, whatever its position, with no offset on the
 * other three sides.
 */
package com.raldaro.activity.activity.message;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

class ServiceSpacingDecoration extends RecyclerView.ItemDecoration {
    final CustomServiceActivity.CustomServiceViewState host;

    ServiceSpacingDecoration(CustomServiceActivity.CustomServiceViewState host) {
        this.host = host;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // DensityUtil.dp2px converts the 7dp to pixels for the current screen, so the gap keeps
        // the same physical size across densities.
        outRect.set(0, 0, 0, DensityUtil.dp2px(7));
    }
}
