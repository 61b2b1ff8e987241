/*
 * Pairs an integer row type with an arbitrary payload for the multi-type adapters. Callers get the
 * payload back through an unchecked generic cast, so they must know which type they stored.
 */
package com.business.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Collection;

import kotlin.Unit;

/**
 * <p>收窄扩展，必须使用final类</p>
 */
public final class DataEntity implements MultiItemEntity, Serializable {
    private final int mItemType;
    private final Object mData;

    /**
     * A row built with only a type carries Kotlin's Unit as its payload, so this constructor never
     * leaves the payload null.
     */
    public DataEntity(int type) {
        this(type, Unit.INSTANCE);
    }

    /**
     * 添加数据，支持Collection以及它的子类
     *
     * @param data 数据
     */
    @Nullable
    public <Data> Data addList(Collection data) {
        // If the payload is not a Collection, the argument is ignored and the payload is returned
        // unchanged. The cast to Data is unchecked, so a wrong expected type only fails where the
        // result is used.
        if (mData instanceof Collection) {
            ((Collection) mData).addAll(data);
        }
        return (Data) mData;
    }

    @Nullable
    public <Data> Data getData() {
        return (Data) mData;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * <p>构造方法</p>
     *
     * @param type 数据类型
     * @param data 数据
     */
    public DataEntity(int type, @NonNull Object data) {
        mItemType = type;
        mData = data;
    }
}
