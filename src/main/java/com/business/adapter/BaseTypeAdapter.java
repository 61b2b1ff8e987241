/*
 * Multi-type adapter base with load-more support. Items must be DataEntity, which is final, so no
 * other item type fits, and holders must extend SimpleViewHolder. The no-argument constructor
 * passes null data to the library.
 */
package com.business.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * <p>由于BaseQuickAdapter<T, K extends BaseViewHolder> 是这模式的。可避免继承的时候出现范型</p>
 */
public abstract class BaseTypeAdapter<Entity extends DataEntity, ViewHolder extends SimpleViewHolder>
        extends BaseMultiItemQuickAdapter<Entity, ViewHolder> implements LoadMoreModule {

    public BaseTypeAdapter() {
        this(null);
    }

    public BaseTypeAdapter(@Nullable List<Entity> data) {
        super(data);
    }
}
