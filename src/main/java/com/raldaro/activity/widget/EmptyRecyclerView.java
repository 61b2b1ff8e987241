/*
 * A frame layout that holds a RecyclerView and an empty-state container, both inflated from
 * view_empty_recycler, and switches between them. Every constructor path ends in the four-argument
 * one, which inflates and binds both fields, so the other methods can assume they exist. showEmpty
 * toggles the two so that exactly one is visible.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaro.activity.R;

public class EmptyRecyclerView extends FrameLayout {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.emptyView)
    FrameLayout emptyView;

    public EmptyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with this as the root attaches the layout and returns this, so the binding
        // resolves the ids among the new children.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_empty_recycler, this));
    }

    public void setEmptyView(View emptyView) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Replaces any earlier empty view, so the container holds at most one, centered.
        this.emptyView.removeAllViews();
        this.emptyView.addView(emptyView, params);
    }

    public void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void showEmpty(boolean isShow) {
        this.emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        this.recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void addItemDecorationOnce(RecyclerView.ItemDecoration item) {
        // Adds the decoration only while the list has none, so repeated calls do not stack
        // decorations. A decoration added any other way also blocks this one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(item);
        }
    }
}
