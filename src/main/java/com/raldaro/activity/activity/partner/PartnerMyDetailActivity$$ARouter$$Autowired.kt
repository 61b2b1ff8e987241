/*
 * Fills PartnerMyDetailActivity.groupId from the launching intent's integer extra stored under the
 * key "name". If the extra is absent, getIntExtra returns the field's current value, so groupId
 * stays at its default of 0. inject must run after the activity's intent is available.
 */
package com.raldaro.activity.activity.partner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PartnerMyDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target = `object` as PartnerMyDetailActivity

        target.groupId = target.intent.getIntExtra("name", target.groupId)

    }

}
