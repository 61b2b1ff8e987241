/*
 * Runs the resident-city step of profile completion with a two-level province and city wheel built
 * from CityRepository. When the location permission flag is unset, a dialog offers to request the
 * permission. A granted permission followed by a successful locate rebuilds the wheel on the
 * located city. prepareStep writes the selected province and city area ids into the shared request
 * as ints. commitStep rejects the step while either id is 0. fillRequest prefills both ids and
 * counts the step as done only when both are non-zero.
 */
package com.raldaro.activity.activity.profile.male;

import android.Manifest;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import app.util.ToastUtils;

import butterknife.BindView;

import cn.addapp.pickers.picker.AddressPicker;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.StartLocationDialog;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.common.city.CityLocator;
import com.raldaro.activity.common.city.CityRepository;
import com.raldaro.activity.fragment.GetPermissionDialogFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * 所在城市的选择
 */

public class AddCityFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wheelview)
    FrameLayout wheelview;
    private AddressPicker cityPicker;
    @BindView(R.id.next)
    QMUIButton next;
    /**
     * Read only in initData. An empty savedProvince makes the picker open on 上海 with no city
     * given.
     */
    String savedProvince;
    String savedCity;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_weel;
    }

    @Override
    protected int getStep() {
        return 3;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest target) {
        // Zero means unset, and both ids must be non-zero, so a response with only a province
        // prefills nothing.
        if (response.data.city_id != 0 && response.data.province_id != 0) {
            target.city_id = response.data.city_id;
            target.province_id = response.data.province_id;
        }
        return response.data.city_id != 0 && response.data.province_id != 0;
    }

    @Override
    protected boolean commitStep() {
        if (getCompleteRequest().city_id == 0 || getCompleteRequest().province_id == 0) {
            ToastUtils.showToast("请选择你所在的城市");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // Always overwrites both ids from whichever picker cityPicker currently points to,
        // including one rebuilt after location.
        getCompleteRequest().province_id = NumberUtils.toInt(cityPicker.getSelectedProvince().getAreaId());
        getCompleteRequest().city_id = NumberUtils.toInt(cityPicker.getSelectedCity().getAreaId());
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog's callback runs requestLocation, and the picker below is built whether or not
        // the dialog appears.
        if (!UserSessionManager.getInstance().isLocationPermissionGranted()) {
            StartLocationDialog.show(getChildFragmentManager(), () -> requestLocation());
        }
        title.setText("你的常驻城市");
        tvSubTitle.setText("帮你推荐附近的小姐姐");
        cityPicker = new AddressPicker(getActivity(), CityRepository.getInstance().toPickerProvinces());
        // The county wheel is hidden, so selection stops at province and city.
        cityPicker.setHideCounty(true);
        if (TextUtils.isEmpty(savedProvince)) {
            cityPicker.setSelectedItem("上海", "");
        } else {
            cityPicker.setSelectedItem(savedProvince, savedCity);
        }
        // The picker is configured before its view is added to the container.
        configurePicker(cityPicker);
        wheelview.addView(cityPicker.getContentView());
    }

    final void requestLocation() {
        // Uses request code 1 and this class's simple name as the tag, and asks only for fine
        // location.
        GetPermissionDialogFragment.showPermissionDialog(
                getChildFragmentManager(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                AddCityFragment.class.getSimpleName(),
                1,
                (permissions, granted) -> {
                    if (granted) {
                        // Rebuild the picker preselected with the located city
                        CityLocator.getInstance().locate(cityResult -> {
                            if (cityResult.success) {
                                // A failed locate or a null city leaves the current picker and its
                                // selection unchanged.
                                if (cityResult.city != null) {
                                    // cityPicker is replaced so prepareStep reads from the new
                                    // wheel. The old view is removed first so the container shows
                                    // only one picker.
                                    cityPicker = new AddressPicker(getActivity(), CityRepository.getInstance().toPickerProvinces());
                                    cityPicker.setHideCounty(true);
                                    cityPicker.setSelectedItem(cityResult.city.provinceName, cityResult.city.cityName);
                                    configurePicker(cityPicker);
                                    wheelview.removeAllViews();
                                    wheelview.addView(cityPicker.getContentView());
                                }
                            }
                        });
                    } else {
                        UserSessionManager.getInstance().setLocationPermission(true);
                    }
                });
    }


    @Override
    public String eventName() {
        return "1253";
    }

}
