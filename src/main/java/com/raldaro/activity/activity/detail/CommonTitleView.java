/*
 * Titled section view holding a RecyclerView: callers set the heading with setTitle and supply a
 * layout manager and adapter, and the view hides itself when the adapter has no items.
 */
package com.raldaro.activity.activity.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.GridSpacingItemDecoration;

public class CommonTitleView extends FrameLayout {

    @BindView(R.id.detailTitle)
    TextView detailTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with this view as root returns the view itself, so the binding fills
        // detailTitle and recyclerView before any setter can run.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_detail_item_title_common, this));
    }


    public <T> void setRecyclerAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        // The adapter must be non-null since its count is read first. An empty adapter hides the
        // whole section and nothing is attached; a later call with items attaches them but leaves
        // visibility as it was.
        if (adapter.getItemCount() > 0) {
            // Spacing of 15dp both ways is added only for grid managers and only when the list has
            // no decoration yet, so repeated calls do not stack gaps.
            if (recyclerView.getItemDecorationCount() == 0) {
                if (layoutManager instanceof GridLayoutManager) {
                    GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(DensityUtil.dp2px(15f), DensityUtil.dp2px(15f));
                    recyclerView.addItemDecoration(decoration);
                }
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        detailTitle.setText(title);
    }
}
