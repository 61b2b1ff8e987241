/*
 * Fills UserReportActivity's route parameters from its intent: the int extras "name" and "data" go
 * into userId and targetType. Each field keeps its current value when its extra is absent.
 */
package com.raldaro.activity.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserReportActivity substitute = (UserReportActivity)target;
    substitute.userId = substitute.getIntent().getIntExtra("name", substitute.userId);
    substitute.targetType = substitute.getIntent().getIntExtra("data", substitute.targetType);
  }
}
