/*
 * Fills InputActivity's routed fields from its launching Intent: inputType from the "from" extra,
 * initialText from "data" and visibleType from the int extra "name". Each field keeps its current
 * value when its extra is missing.
 */
package com.raldaro.activity.activity.profile.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InputActivity substitute = (InputActivity)target;
    // The two string reads check for a null extras Bundle first, because getExtras() returns null
    // when the Intent carries no extras; getIntExtra in the last line handles that case itself.
    substitute.inputType = substitute.getIntent().getExtras() == null ? substitute.inputType : substitute.getIntent().getExtras().getString("from", substitute.inputType);
    substitute.initialText = substitute.getIntent().getExtras() == null ? substitute.initialText : substitute.getIntent().getExtras().getString("data", substitute.initialText);
    substitute.visibleType = substitute.getIntent().getIntExtra("name", substitute.visibleType);
  }
}
