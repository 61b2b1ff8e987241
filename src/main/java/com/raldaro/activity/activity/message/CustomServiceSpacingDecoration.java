/*
 * Adds a fixed gap beneath every item of a RecyclerView.
 */
package com.raldaro.activity.activity.message;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

class CustomServiceSpacingDecoration extends RecyclerView.ItemDecoration {
    final CustomServiceActivity customServiceActivity;

    CustomServiceSpacingDecoration(CustomServiceActivity customServiceActivity) {
        this.customServiceActivity = customServiceActivity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, the last one included, gets a 25 dp bottom offset converted to pixels for
        // the screen density; no other side is padded.
        outRect.set(0, 0, 0, DensityUtil.dp2px(25.0F));
    }
}
