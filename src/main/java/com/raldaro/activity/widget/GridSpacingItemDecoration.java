/*
 * Sets per-item offsets for grid and staggered grid layouts. Cells on an outer edge of the grid
 * get zero offset on that side, and the gap between neighbours is split into a two-thirds part and
 * a one-third part. With a BaseQuickAdapter, header and footer rows get no offsets, and the
 * position and count are shifted so the first content item counts as position 0.
 */
package com.raldaro.activity.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item spacing for grid layouts; header and footer items of a BaseQuickAdapter get no offsets.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edgeSpacing;

    /**
     *
     * spacing the horizontal spacing in pixels, used for left and right offsets
     * edgeSpacing the vertical spacing in pixels, used for top and bottom offsets
     */
    public GridSpacingItemDecoration( int spacing, int edgeSpacing) {
        this.spacing= spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Assumes an adapter is already attached, since getAdapter() is dereferenced directly.
        int totalCount = parent.getAdapter().getItemCount();
        boolean isEdgeItem = false;

        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) parent.getAdapter();
            int headerCount = baseQuickAdapter.getHeaderLayoutCount();
            int footerCount = baseQuickAdapter.getFooterLayoutCount();
            // Example: with 2 headers, 1 footer and 10 items in total, positions 0, 1 and 9 are
            // edge items, and the rest map to positions 0 to 6 with totalCount 7.
            if (position < headerCount || position >= totalCount - footerCount) {
                isEdgeItem = true;
            }
            totalCount -= headerCount + footerCount;
            position -= headerCount;
        }

        // Only GridLayoutManager and StaggeredGridLayoutManager supply a span count, so the layout
        // is expected to use one of them.
        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        boolean isLeft = position % spanCount == 0;
        boolean isTop = position < spanCount;

        boolean isRight = (position + 1) % spanCount == 0;
        // Example: with 7 items and 3 spans, (7 / 3) * 3 = 6, so only position 6 is in the last
        // row; with exactly 6 items the threshold is 6 and no item counts as bottom.
        boolean isBottom = position >= (totalCount / spanCount) * spanCount;

        // Example with spacing 30 and 3 columns: left = 20 and right = 10. Column 0 gets right 20,
        // column 1 gets 10 on each side, and column 2 gets left 20, so each of the two gaps adds
        // up to 30.
        int left = (int) (spacing / 3.0f * 2.0f);
        int right = (int) (spacing / 3.0f);
        int top = (int) (edgeSpacing / 3.0f * 2.0f);
        int bottom = (int) (edgeSpacing / 3.0f);

        if (isEdgeItem){
            // header and footer keep the zero offsets set by super
        } else {
            if (isLeft) {
                outRect.left = 0;
            } else {
                outRect.left= isRight ? left : right;
            }

            if (isTop) {
                outRect.top = 0;
            } else {
                // Rows follow the same scheme with edgeSpacing: the first row gets no top offset,
                // the last row gets no bottom offset, and other rows get two-thirds or one-third
                // on each side.
                outRect.top = isBottom ? top : bottom;
            }

            if (isRight){
                outRect.right = 0;
            } else {
                outRect.right = isLeft ? left : right;
            }

            if (isBottom) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = isTop ? top : bottom;
            }
        }

    }
}
