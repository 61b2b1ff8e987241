/*
 * Copies the extras of the starting intent into a VipActivity's sourcePosition, vipId and amount
 * fields, and each field keeps its current value when its extra is missing.
 */
package com.raldaro.activity.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipActivity substitute = (VipActivity)target;
    // getExtras() is null when the activity was started with no extras, so it is checked first;
    // getIntExtra needs no such guard because it returns the given default.
    substitute.sourcePosition = substitute.getIntent().getExtras() == null ? substitute.sourcePosition : substitute.getIntent().getExtras().getString("from", substitute.sourcePosition);
    substitute.vipId = substitute.getIntent().getIntExtra("name", substitute.vipId);
    substitute.amount = substitute.getIntent().getIntExtra("data", substitute.amount);
  }
}
