/*
 * Fills CommonDetailActivity's autowired fields from its launching intent. The int extra "name"
 * goes into userId and the string extra "from" goes into fromSource; each field keeps its current
 * value when the extra is absent.
 */
package com.raldaro.activity.activity.detailcard

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance()
                .navigation(SerializationService::class.java)
        val substitute = target as CommonDetailActivity

        substitute.userId = substitute.intent.getIntExtra("name", substitute.userId)

        // When extras is null, the ?. chain yields null and the elvis keeps fromSource unchanged.
        substitute.fromSource = substitute.intent.extras?.getString("from", substitute.fromSource)
            ?: substitute.fromSource

    }

}
