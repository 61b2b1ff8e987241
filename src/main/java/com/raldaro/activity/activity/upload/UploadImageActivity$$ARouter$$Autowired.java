/*
 * Copies the launching intent's extras "check", "name" and "data" into UploadImageActivity's
 * checkMode, mode and resourceId; each getter returns the field's current value when its extra is
 * absent, leaving that field unchanged.
 */
package com.raldaro.activity.activity.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an UploadImageActivity, or the cast throws.
    UploadImageActivity substitute = (UploadImageActivity)target;
    substitute.checkMode = substitute.getIntent().getBooleanExtra("check", substitute.checkMode);
    substitute.mode = substitute.getIntent().getIntExtra("name", substitute.mode);
    substitute.resourceId = substitute.getIntent().getIntExtra("data", substitute.resourceId);
  }
}
