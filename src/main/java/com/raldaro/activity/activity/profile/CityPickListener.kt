package com.raldaro.activity.activity.profile

import app.base.util.common.NumberUtil
import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province
import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R2
import widget.picker.core.listener.OnLinkageListener

/**
 * Linkage listener for city picker, sets province and city values.
 */
internal class CityPickListener(
    private val fragment: RegisterStep1Fragment
) : OnLinkageListener {

    override fun onLinkagePicked(province: Province, city: City, county: County?) {
        fragment.requireView().findViewById<CommonItemView>(R2.Id.item_city).inputEdit.setText(province.areaName + "-" + city.areaName)
        fragment.completeRequest.province_id = NumberUtil.toInt(province.areaId)
        fragment.completeRequest.city_id = NumberUtil.toInt(city.areaId)
        fragment.updateNextButton()
    }
}
