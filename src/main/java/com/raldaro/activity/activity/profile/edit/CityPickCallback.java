package com.raldaro.activity.activity.profile.edit;

import picker.view.wheel.listener.AreaPickCallback;

import base.core.util.convert.AreaIdUtil;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

class CityPickCallback implements AreaPickCallback {
    final EditBaseFragment fragment;
    CityPickCallback(EditBaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAreaPicked(Province selectProvice, City selectCity, County selectCounty) {
        String text = selectProvice.getAreaName() + "-" + selectCity.getAreaName();
        fragment.cityView.setRightText(text);
        fragment.getRequest().province_id = AreaIdUtil.parseId(selectProvice.getAreaId());
        fragment.getRequest().city_id = AreaIdUtil.parseId(selectCity.getAreaId());

        fragment.refreshProfile();
    }
}
