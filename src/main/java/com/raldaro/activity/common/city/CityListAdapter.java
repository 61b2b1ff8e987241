/*
 * Multi-type list adapter for the city filter screen: each DataEntity's item type picks a layout
 * in the constructor and a branch in convert, which casts getData() to the payload that type
 * carries. Slider rows wire an AgeRangeListener back to this adapter, so age changes land in
 * ageMin and ageMax here, not in the CityFilter. Location rows turn an amap code into a city name
 * through CityRepository.
 */
package com.raldaro.activity.common.city;

import android.view.View;

import androidx.annotation.NonNull;

import com.business.adapter.DataEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.widget.XRangeSlider;

import java.util.List;

public final class CityListAdapter extends BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder> {
    public static final String LOCATING = "locating";
    public static final String FAILURE = "failure";
    public static final String UNKNOWN = "unknown";
    public View.OnClickListener onClickListener;
    //--------------筛选用的字段---------------
    int ageMin = 18;
    int ageMax = 60;

    public CityListAdapter(@NonNull List<DataEntity> data) {
        super(data);
        // The three title types share one layout and differ only in the text convert sets.
        addItemType(CityListItemType.TITLE_SEX, R.layout.item_select_title);
        addItemType(CityListItemType.TITLE_AGE, R.layout.item_select_title);
        addItemType(CityListItemType.TITLE_CITY, R.layout.item_select_title);
        addItemType(CityListItemType.SEX, R.layout.item_city_selected_sex);
        addItemType(CityListItemType.PROVINCE, R.layout.item_city_list);
        addItemType(CityListItemType.CITY, R.layout.item_select_city);
        addItemType(CityListItemType.SILDER, R.layout.item_select_rangeslider);
        addItemType(CityListItemType.LOCATION, R.layout.item_location_city);
        // Taps on these child views go to the library's item child click listener.
        addChildClickViewIds(R.id.iv_male, R.id.iv_female,
                R.id.tv_refresh_location, R.id.layout_province, R.id.fl_location);
    }

    public int getAgeMax() {
        return ageMax;
    }

    public int getAgeMin() {
        return ageMin;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataEntity item) {
        switch (holder.getItemViewType()) {
            case CityListItemType.TITLE_SEX:
                holder.setText(R.id.tv_title, "");
                break;
            case CityListItemType.TITLE_AGE:
                holder.setText(R.id.tv_title, "年龄");
                break;
            case CityListItemType.TITLE_CITY:
                holder.setText(R.id.tv_title, "城市");
                break;
            case CityListItemType.SEX:
                // SEX rows must carry a CityFilter payload, otherwise the cast throws
                // ClassCastException; exactly one of the two icons ends up selected.
                CityFilter m = (CityFilter) item.getData();
                holder.getView(R.id.iv_female).setSelected(m.female);
                holder.getView(R.id.iv_male).setSelected(!m.female);
                break;
            case CityListItemType.PROVINCE:
                // PROVINCE rows carry a CityListResponse.Data, e.g. the entities CityRepository
                // builds, and show its title.
                holder.setText(R.id.tv_city, ((CityListResponse.Data) item.getData()).title);
                break;
            case CityListItemType.CITY:
                holder.setText(R.id.text_view, ((CityFilter) item.getData()).getSubtitle());
                break;
            case CityListItemType.SILDER:
                CityFilter cityFilter = (CityFilter) item.getData();
                // The slider opens at the filter's range, but slider moves reach only this
                // adapter, so the CityFilter keeps its old ages. A fresh listener is set on every
                // bind, replacing whatever a recycled holder had.
                XRangeSlider view = (XRangeSlider) holder.getView(R.id.slide);
                view.setSelectedRange(cityFilter.getAgeMin(), cityFilter.getAgeMax());
                view.setOnRangeSliderListener(new AgeRangeListener(this));
                break;

            case CityListItemType.LOCATION:
                String code = (String) item.getData();
                // The payload is a status constant or an amap code; e.g. "failure" shows the
                // failure text, while any other string is looked up and shows the city name, or
                // the unknown text when no city has that code.
                switch (code) {
                    case LOCATING:
                        holder.setText(R.id.text_view, "正在定位");
                        break;
                    case FAILURE:
                        holder.setText(R.id.text_view, "定位失败");
                        break;
                    case UNKNOWN:
                        holder.setText(R.id.text_view, "未知");
                        break;
                    default:
                        City city = CityRepository.getInstance().findCityByAmapCode(code);
                        if (city == null) {
                            holder.setText(R.id.text_view, "未知");
                        } else {
                            holder.setText(R.id.text_view, city.cityName);
                        }
                        break;
                }
                break;
        }
    }
}
