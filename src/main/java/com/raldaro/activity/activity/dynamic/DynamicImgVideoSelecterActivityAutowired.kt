/*
 * Copies the routed intent extras into DynamicImgVideoSelecterActivity's fields. Each field keeps
 * its current value as the default when its key ("data", "from", "name", "check") is absent.
 */
package com.raldaro.activity.activity.dynamic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicImgVideoSelecterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    val substitute = target as DynamicImgVideoSelecterActivity
    substitute.dataMode = substitute.getIntent().getIntExtra("data", substitute.dataMode)
    // Bundle.getString with a default is reached only through non-null extras, so a missing bundle
    // leaves fromSource unchanged.
    substitute.fromSource = if (substitute.getIntent().getExtras() == null) substitute.fromSource else substitute.getIntent().getExtras()!!.getString("from", substitute.fromSource)
    substitute.mediaType = substitute.getIntent().getIntExtra("name", substitute.mediaType)
    substitute.jumpToVideo = substitute.getIntent().getBooleanExtra("check", substitute.jumpToVideo)
  }
}
