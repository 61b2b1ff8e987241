/*
 * Fills EditProfileActivity's checkFlag and fromSource from its launch Intent. When an extra is
 * absent, each field keeps its current value as the default.
 */
package com.raldaro.activity.activity.profile.edit;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditProfileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditProfileActivity substitute = (EditProfileActivity)target;
    substitute.checkFlag = substitute.getIntent().getBooleanExtra("check", substitute.checkFlag);
    // getExtras() is checked for null first; with no extras bundle, fromSource keeps its
    // initializer value "".
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
  }
}
