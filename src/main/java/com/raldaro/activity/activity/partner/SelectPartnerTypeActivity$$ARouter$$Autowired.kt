/*
 * Copies the list_data extra into SelectPartnerTypeActivity.typeList when the router calls inject.
 * The target must be that activity or the cast fails, and a missing extra leaves the existing
 * empty list in place.
 */
package com.raldaro.activity.activity.partner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse

class `SelectPartnerTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectPartnerTypeActivity
        val list = substitute.intent.getSerializableExtra("list_data") as ArrayList<GroupListTypeResponse.Data.Type>?
        if (list != null) substitute.typeList = list
    }
}
