/*
 * Base RecyclerView adapter over a caller-supplied list. Each row is inflated from the layout that
 * a subclass returns for its view type and is wrapped in a CommonViewHolder. Binding is handed to
 * the subclass with the raw adapter position. The list is stored as given, not copied, so changes
 * the caller makes to it show up after the usual notify calls.
 */
package com.business.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    @NonNull
    protected final List<T> items;

    public BaseRecycleAdapter(@NonNull List<T> items) {
        this.items = items;
    }

    /**
     * <p>获取条目数据</p>
     *
     * @param position 条目
     */
    public T getItem(int position) {
        // Position must lie in 0..size-1, or List.get throws.
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public final CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the root's layout params are resolved, but attachToRoot is false
        // because RecyclerView adds the view itself.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayout(viewType), parent, false));
    }

    /**
     * <p>获取数据项目条目布局</p>
     *
     * @param viewType 条目类型
     */
    protected abstract int getItemLayout(int viewType);

    /**
     * <p>绑定数据</p>
     *
     * @param holder 条目视图
     * @param position 数据所在条目
     */
    protected abstract void bindItem(@NonNull CommonViewHolder holder, int position);
}
