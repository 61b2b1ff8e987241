/*
 * Single-layout list adapter that reuses the province row layout and shows only each wrapped
 * city's city_name in tv_city.
 */
package com.raldaro.activity.common.city;

import com.business.adapter.SimpleItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;

import org.jetbrains.annotations.NotNull;

public final class CitySubListAdapter extends BaseQuickAdapter<SimpleItem<CityListResponse.Data.City>, BaseViewHolder> {
    public CitySubListAdapter() {
        super(R.layout.item_city_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SimpleItem<CityListResponse.Data.City> item) {
        holder.setText(R.id.tv_city, item.data.city_name);
    }
}
