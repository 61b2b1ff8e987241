/*
 * Copies the string extra "name" from WebActivity's intent into its url field.
 */
package com.raldaro.activity.activity.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // With no extras bundle, or no "name" entry in it, url keeps its value; Bundle.getString also
    // returns the default when the entry is null.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("name", substitute.url);
  }
}
