/*
 * Copies the routed "name" and "from" extras from the activity's intent into its `pageType` and
 * `source` fields. When an extra is absent, the field's current value is kept.
 */
package com.raldaro.activity.activity.profile

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddInfoToSecondPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target is cast without a check. A non-`AddInfoToSecondPageActivity` target fails
        // here.
        val substitute = target as AddInfoToSecondPageActivity?
        substitute!!.pageType = substitute.intent.getIntExtra("name", substitute!!.pageType)

        // A null extras bundle keeps the existing `source` instead of reading "from".
        substitute!!.source =
            if (null == substitute.intent.extras) substitute.source else substitute.intent.extras!!
                .getString("from", substitute.source)
    }
}
