/*
 * Fills ChatBuyCountActivity's routed fields from its launch intent. name is read as an int extra
 * and from as a string extra, and each keeps its current value when its extra is absent.
 */
package com.raldaro.activity.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatBuyCountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatBuyCountActivity substitute = (ChatBuyCountActivity)target;
    substitute.name = substitute.getIntent().getIntExtra("name", substitute.name);
    // Extras are checked for null first, because getExtras returns null when the intent carries
    // none.
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
  }
}
