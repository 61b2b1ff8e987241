/*
 * Concrete holder that adds nothing to BaseViewHolder, so generic adapter signatures can name one
 * fixed holder type.
 */
package com.business.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>减少mAdapter<T, K extends BaseViewHolder>的模版属性</p>
 */
public class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(@NonNull View view) {
        super(view);
    }
}
