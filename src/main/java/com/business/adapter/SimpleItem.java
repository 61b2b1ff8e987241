/*
 * Row model for SimpleAdapter that pairs a payload with an enum whose ordinal is reported as the
 * row type. The type defaults to SingleType.SINGLE when only data is given.
 */
package com.business.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>数据项目类型</p>
 */
public class SimpleItem<T> implements MultiItemEntity, Serializable {

    public T data;
    public Enum<?> type = SingleType.SINGLE;

    /**
     * <p>使用场景：生成rv的数据</p>
     *
     * @param type 条目数据类型
     */
    public SimpleItem(T data, Enum<?> type) {
        this.data = data;
        // A null type makes getItemType throw when it calls ordinal.
        this.type = type;
    }

    /**
     * <p>把一组数据生成list集合</p>
     *
     * @param group 数据集
     * @return items
     */
    public static <T> List<SimpleItem<T>> create(List<T> group) {
        List<SimpleItem<T>> items = new ArrayList<>();
        // Each element, null included, becomes a SINGLE row in input order; a null group throws.
        for (T d : group) {
            items.add(new SimpleItem<>(d, SingleType.SINGLE));
        }
        return items;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type.ordinal();
    }

    public SimpleItem(T data) {
        this.data = data;
    }
}
