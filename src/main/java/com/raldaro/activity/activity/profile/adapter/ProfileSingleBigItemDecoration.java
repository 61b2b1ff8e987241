/*
 * Gives every row of the big-cover list a 15dp gap above it, converted to pixels for the screen
 * density, with no side or bottom offset.
 */
package com.raldaro.activity.activity.profile.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

class ProfileSingleBigItemDecoration extends RecyclerView.ItemDecoration {
        final ProfileSingleBigAdapter adapter;

        ProfileSingleBigItemDecoration(ProfileSingleBigAdapter adapter) {
                this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first row gets the gap too, so the list starts 15dp down.
                outRect.set(0, DensityUtil.dp2px(15.0F), 0, 0);
        }
}
