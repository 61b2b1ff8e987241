/*
 * Fills FaceAuthActivity's routed fields from its launch intent: mode from the int extra "name"
 * and needCheck from the boolean extra "check". Because the current field values are passed as
 * defaults, mode stays 0 and needCheck stays true when an extra is absent.
 */
package com.raldaro.activity.activity.auth;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceAuthActivity substitute = (FaceAuthActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("name", substitute.mode);
    substitute.needCheck = substitute.getIntent().getBooleanExtra("check", substitute.needCheck);
  }
}
