/*
 * Multi-type adapter whose rows are SimpleItem wrappers. A subclass registers layouts keyed by
 * enum ordinal. convert sends SINGLE rows to convertSingle with the bare payload and every other
 * row to convertMulti with the whole item. Click listeners are wrapped so that callers receive the
 * adapter already typed as SimpleAdapter<T>.
 */
package com.business.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * <p> SimpleAdapter.java文件描述：<p>
 * <p> 不需要定义数据项目类型的适配器 <p>
 */
public abstract class SimpleAdapter<T>
        extends BaseMultiItemQuickAdapter<SimpleItem<T>, SimpleViewHolder>
        implements LoadMoreModule {
    public SimpleAdapter() {
        super(null);
    }

    /**
     * SINGLE's ordinal is 0, which matches the type that SimpleItem.create gives every row.
     */
    protected void registerSingleLayout(@LayoutRes int layoutResId) {
        addItemType(SingleType.SINGLE.ordinal(), layoutResId);
    }

    /**
     * <p>注册条目布局</p>
     *
     * @param type   类型
     * @param layout 布局
     */
    protected void registerItemLayout(Enum<?> type, @LayoutRes int layout) {
        // Only the ordinal is kept as the key, so constants at the same position in different
        // enums share one layout; for example, SINGLE and the first constant of any other enum
        // both map to 0.
        addItemType(type.ordinal(), layout);
    }

    @Override
    protected void convert(SimpleViewHolder helper, SimpleItem<T> item) {
        if (helper == null || item == null) return;
        // The check compares identity with the SINGLE constant, not the ordinal, so another enum's
        // first constant goes to convertMulti even though it uses layout key 0.
        if (item.type == SingleType.SINGLE) {
            convertSingle(helper, item.data);
        } else {
            convertMulti(helper, item);
        }
    }

    /**
     * Both hooks do nothing by default; a subclass overrides the one that matches the row types it
     * registered.
     */
    protected void convertSingle(SimpleViewHolder helper, T t) {
    }

    protected void convertMulti(SimpleViewHolder helper, SimpleItem<T> item) {
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        // Null clears the library listener. Otherwise the wrapper forwards only when the adapter
        // is a SimpleAdapter, and it casts that adapter to SimpleAdapter<T>.
        if (listener == null) this.setOnItemClickListener(null);
        else this.setOnItemClickListener((adapter, view, position) -> {
            if (adapter instanceof SimpleAdapter)
                listener.onItemClick((SimpleAdapter<T>) adapter, view, position);
        });
    }

    public void setItemChildClickListener(ItemChildClickListener<T> listener) {
        if (listener == null) this.setOnItemChildClickListener(null);
        else this.setOnItemChildClickListener((adapter, view, position) -> {
            if (adapter instanceof SimpleAdapter)
                listener.onItemChildClick((SimpleAdapter<T>) adapter, view, position);
        });
    }

    public interface ItemClickListener<T> {

        void onItemClick(SimpleAdapter<T> adapter, View v, int position);
    }

    public interface ItemChildClickListener<T> {

        void onItemChildClick(SimpleAdapter<T> adapter, View v, int position);
    }
}
