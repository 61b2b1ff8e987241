/*
 * Fills MaleVipActivity's fromSource, targetId and extraId from the launch intent's extras "from",
 * "name" and "data", each keeping its current value when the extra is missing.
 */
package com.raldaro.activity.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaleVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaleVipActivity substitute = (MaleVipActivity)target;
    // getExtras() is null when the intent carries no extras, hence the check before reading the
    // string; getIntExtra handles that case itself.
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
    substitute.targetId = substitute.getIntent().getIntExtra("name", substitute.targetId);
    substitute.extraId = substitute.getIntent().getIntExtra("data", substitute.extraId);
  }
}
