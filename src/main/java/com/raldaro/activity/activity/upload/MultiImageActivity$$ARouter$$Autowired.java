/*
 * Fills MultiImageActivity's two routed fields from its launching intent: extra "data" becomes
 * maxCount and extra "name" becomes avatarMode.
 */
package com.raldaro.activity.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MultiImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiImageActivity substitute = (MultiImageActivity)target;
    // Each lookup passes the field's current value as the default, so a missing extra leaves it
    // unchanged; an unset maxCount stays 0, and avatarMode stays false.
    substitute.maxCount = substitute.getIntent().getIntExtra("data", substitute.maxCount);
    substitute.avatarMode = substitute.getIntent().getBooleanExtra("name", substitute.avatarMode);
  }
}
