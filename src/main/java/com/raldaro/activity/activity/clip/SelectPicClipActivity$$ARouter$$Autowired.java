/*
 * Fills the activity's route parameters from its launch intent: maxCount from the "name" int extra
 * and checkMode from the "check" boolean extra. When an extra is absent, the field keeps its
 * current value, which is 9 for maxCount and false for checkMode.
 */
package com.raldaro.activity.activity.clip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectPicClipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectPicClipActivity substitute = (SelectPicClipActivity)target;
    substitute.maxCount = substitute.getIntent().getIntExtra("name", substitute.maxCount);
    substitute.checkMode = substitute.getIntent().getBooleanExtra("check", substitute.checkMode);
  }
}
