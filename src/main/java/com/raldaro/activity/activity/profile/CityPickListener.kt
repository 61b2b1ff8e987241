/*
 * Handles a province and city choice by showing both names, storing their numeric ids in the
 * registration request and refreshing the next button.
 */
package com.raldaro.activity.activity.profile

import app.util.NumberUtils
import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province
import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import cn.addapp.pickers.listeners.OnLinkageListener

/**
 * Linkage listener for city picker, sets province and city values.
 */
internal class CityPickListener(
    private val fragment: RegisterStep1Fragment
) : OnLinkageListener {

    /**
     * The county argument is ignored; only province and city are used.
     */
    override fun onAddressPicked(province: Province, city: City, county: County?) {
        // The field shows the names joined by a dash, for example a province and a city appear as
        // "Province-City", while the request gets ids.
        fragment.requireView().findViewById<CommonItemView>(R.id.item_city)!!.inputEdit.setText(province.areaName + "-" + city.areaName)
        fragment.completeRequest.province_id = NumberUtils.toInt(province.areaId)
        fragment.completeRequest.city_id = NumberUtils.toInt(city.areaId)
        fragment.updateNextButton()
    }
}
