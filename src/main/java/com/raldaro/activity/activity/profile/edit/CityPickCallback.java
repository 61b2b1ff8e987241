/*
 * Turns a province and city pick into a "Province-City" label on the city row and into numeric
 * province and city ids on the request, then refreshes the profile.
 */
package com.raldaro.activity.activity.profile.edit;

import cn.addapp.pickers.listeners.OnLinkageListener;

import app.util.NumberUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

class CityPickCallback implements OnLinkageListener {
    final EditBaseFragment fragment;
    CityPickCallback(EditBaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAddressPicked(Province selectProvice, City selectCity, County selectCounty) {
        // The county argument is not used, so picking province A, city B and any county shows
        // "A-B".
        String text = selectProvice.getAreaName() + "-" + selectCity.getAreaName();
        fragment.cityView.setRightText(text);
        // The area ids arrive as strings and go through NumberUtils.toInt before they are stored.
        fragment.getRequest().province_id = NumberUtils.toInt(selectProvice.getAreaId());
        fragment.getRequest().city_id = NumberUtils.toInt(selectCity.getAreaId());

        fragment.refreshProfile();
    }
}
