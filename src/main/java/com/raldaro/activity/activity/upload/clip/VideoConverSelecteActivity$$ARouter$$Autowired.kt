/*
 * Fills VideoConverSelecteActivity.video from the intent extra named "data" when the router
 * injects the target.
 */
package com.raldaro.activity.activity.upload.clip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.raldaro.activity.activity.upload.MultiVideo

class `VideoConverSelecteActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be that activity or the cast throws. A missing extra leaves video null.
    val substitute = target as VideoConverSelecteActivity
    substitute.video = substitute.intent.getSerializableExtra("data") as MultiVideo?
  }
}
