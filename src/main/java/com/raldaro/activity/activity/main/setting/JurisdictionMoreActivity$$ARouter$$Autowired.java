/*
 * Fills the activity's policyText, titleName and fromSource from the launching intent's extras
 * under the keys data, name and from. If the extras bundle is null or a key is missing, the field
 * keeps the value it already had. The current value doubles as the getString default.
 */
package com.raldaro.activity.activity.main.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JurisdictionMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JurisdictionMoreActivity substitute = (JurisdictionMoreActivity)target;
    substitute.policyText = substitute.getIntent().getExtras() == null ? substitute.policyText : substitute.getIntent().getExtras().getString("data", substitute.policyText);
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("name", substitute.titleName);
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
  }
}
