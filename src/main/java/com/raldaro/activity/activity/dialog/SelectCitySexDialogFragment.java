/*
 * Builds a bottom-sheet list whose rows share one CityFilter. The rows are a sex title and row, an
 * age title and slider row, a city title and chosen-city row, the located-city row, then one row
 * per province. The filter starts from the previous filter, else from the saved city id or the
 * located city. Row clicks change the filter in place and redraw only the rows they affect.
 * Confirm reads the age range from the adapter, saves the city id, posts the filter and closes.
 * The dialog must be opened through show, because createFilter reads the fields that show sets.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.adapter.DataEntity;
import com.business.base.RootDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldaro.activity.R;
import com.raldaro.activity.common.city.City;
import com.raldaro.activity.common.city.CityFilter;
import com.raldaro.activity.common.city.CityListAdapter;
import com.raldaro.activity.common.city.CityListItemType;
import com.raldaro.activity.common.city.CityListResponse;
import com.raldaro.activity.common.city.CityLocator;
import com.raldaro.activity.common.city.CityRepository;
import com.raldaro.activity.utils.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页筛选: 性别, 年龄段, 城市(定位城市或按省份选择). 确定后发出 {@link CityFilter} 事件.
 */
public class SelectCitySexDialogFragment extends RootDialogFragment {

    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    /**
     * Owned here and handed to the adapter. Seven fixed rows sit at indexes 0 to 6, with the
     * location row at 6, and province rows start at 7. Click positions index straight into this
     * list.
     */
    private final List<DataEntity> items = new ArrayList<>();
    private CityListAdapter adapter;
    /**
     * The single filter object held by the SEX, SILDER and CITY rows. The UI updates by changing
     * this object and notifying the row, not by replacing the object.
     */
    private CityFilter filter;
    /**
     * Set only by show and not saved here, so an instance rebuilt by the system reads 0.
     */
    private int genderType;
    @Nullable
    private CityFilter current;

    /**
     * @param genderType 当前列表展示的性别 (1 男, 0 女)
     * @param current    上次的筛选条件, 可为空
     */
    public static void show(FragmentManager fragmentManager, int genderType, @Nullable CityFilter current) {
        // A null manager simply shows nothing.
        if (fragmentManager == null) {
            return;
        }
        SelectCitySexDialogFragment dialog = new SelectCitySexDialogFragment();
        dialog.genderType = genderType;
        dialog.current = current;
        dialog.show(fragmentManager, SelectCitySexDialogFragment.class.getSimpleName());
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_city_sex;
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Integer math, multiplying before dividing. For example, a 2000 px or 2001 px screen
            // both give 1600 px.
            lp.height = DensityUtil.getScreenHeight() * 4 / 5;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(true);
        // A non-null adapter means the rows already exist. Running onDialogCreated again on this
        // instance keeps the current filter instead of rebuilding it.
        if (adapter == null) {
            initList();
        }
    }

    private void initList() {
        filter = createFilter();
        items.clear();
        items.add(new DataEntity(CityListItemType.TITLE_SEX));
        items.add(new DataEntity(CityListItemType.SEX, filter));
        items.add(new DataEntity(CityListItemType.TITLE_AGE));
        items.add(new DataEntity(CityListItemType.SILDER, filter));
        items.add(new DataEntity(CityListItemType.TITLE_CITY));
        items.add(new DataEntity(CityListItemType.CITY, filter));
        City located = CityLocator.getInstance().getCurrentCity();
        // Carries the located city's amapCode, or CityListAdapter.UNKNOWN when no city is known
        // yet.
        items.add(new DataEntity(CityListItemType.LOCATION, located == null ? CityListAdapter.UNKNOWN : located.amapCode));
        // Province rows are copied from the repository's entities as they are at this moment.
        items.addAll(CityRepository.getInstance().dataEntities);

        adapter = new CityListAdapter(items);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setAdapter(adapter);
    }

    @NonNull
    private CityFilter createFilter() {
        CityFilter filter = new CityFilter();
        // CityFilter.female 与首页的性别值 1 对应
        filter.setFemale(genderType == 1);
        // A previous filter takes precedence over the saved city. Ages, ids and both labels are
        // copied from it, and only the sex comes from genderType.
        if (current != null) {
            filter.setAgeMin(current.getAgeMin());
            filter.setAgeMax(current.getAgeMax());
            filter.setProvinceId(current.getProvinceId());
            filter.setCityId(current.getCityId());
            filter.setTitle(current.getTitle());
            filter.setSubtitle(current.getSubtitle());
            return filter;
        }
        // A saved id above 0 is looked up in the repository, and 0 or less falls back to the
        // located city. If either lookup returns null, the ids and the title keep their defaults
        // and only a fixed subtitle is set.
        int cityId = UserSessionManager.getInstance().getCityFilterId();
        City city = cityId > 0 ? CityRepository.getInstance().findCityById(cityId) : CityLocator.getInstance().getCurrentCity();
        if (city != null) {
            filter.setProvinceId(city.provinceId);
            filter.setCityId(city.cityId);
            filter.setTitle(city.provinceName);
            filter.setSubtitle(city.cityName);
        } else {
            filter.setSubtitle("不限地区");
        }
        return filter;
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        int id = view.getId();
        // The sex icons only change the shared filter and redraw the row at that position.
        if (id == R.id.iv_male) {
            filter.setFemale(false);
            adapter.notifyItemChanged(position);
        } else if (id == R.id.iv_female) {
            filter.setFemale(true);
            adapter.notifyItemChanged(position);
        } else if (id == R.id.tv_refresh_location) {
            refreshLocation(position);
        } else if (id == R.id.fl_location) {
            // Picks the located city as CityLocator reports it right now. With no located city,
            // the tap does nothing.
            City located = CityLocator.getInstance().getCurrentCity();
            if (located != null) {
                pickCity(located.provinceId, located.provinceName, located.cityId, located.cityName);
            }
        } else if (id == R.id.layout_province) {
            // Province rows carry CityListResponse.Data. The sub-dialog's callback writes that
            // province and the chosen city into the filter through pickCity.
            DataEntity entity = items.get(position);
            CityListResponse.Data province = entity.getData();
            SelectCitySubDialogFragment.show(getChildFragmentManager(), province,
                    (p, city) -> pickCity(p.province_id, p.title, city.city_id, city.city_name));
        }
    }

    private void refreshLocation(int position) {
        // The row first shows LOCATING, and the callback later swaps in the amapCode or FAILURE at
        // the same index. That index stays valid because rows are only replaced after initList,
        // never inserted or removed.
        items.set(position, new DataEntity(CityListItemType.LOCATION, CityListAdapter.LOCATING));
        adapter.notifyItemChanged(position);
        CityLocator.getInstance().refreshCity(result -> {
            // The result can arrive after the dialog has gone. In that case the row is left
            // untouched.
            if (!isAdded()) {
                return;
            }
            String code;
            if (result.success && result.city != null) {
                code = result.city.amapCode;
            } else {
                code = CityListAdapter.FAILURE;
            }
            items.set(position, new DataEntity(CityListItemType.LOCATION, code));
            adapter.notifyItemChanged(position);
        });
    }

    /**
     * Changes only the place and its labels; sex, ages and the location row stay as they are.
     */
    private void pickCity(int provinceId, String provinceName, int cityId, String cityName) {
        filter.setProvinceId(provinceId);
        filter.setCityId(cityId);
        filter.setTitle(provinceName);
        filter.setSubtitle(cityName);
        // Redraws each CITY row so it shows the new labels. The list built in initList has exactly
        // one.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == CityListItemType.CITY) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @OnClick(R.id.btn_confirm)
    void onClick() {
        // Ages are read from the adapter at confirm time and overwrite whatever the filter held.
        filter.setAgeMin(adapter.getAgeMin());
        filter.setAgeMax(adapter.getAgeMax());
        // createFilter reads this id back the next time the dialog opens without a previous
        // filter.
        UserSessionManager.getInstance().setCityFilterId(filter.getCityId());
        sendEvent(filter);
        dismissAllowingStateLoss();
    }
}
