/*
 * ARouter injector for ApplyLogoffActivity. It copies the "name" and "data" string extras from the
 * launching intent into reason and content. A field keeps its current value when the intent has no
 * extras or the key is absent.
 */
package com.raldaro.activity.activity.main.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyLogoffActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyLogoffActivity substitute = (ApplyLogoffActivity) target;
        // getString with a default returns the existing reason when "name" is missing, so a
        // missing extra never clears the field.
        substitute.reason = substitute.getIntent().getExtras() == null ? substitute.reason : substitute.getIntent().getExtras().getString("name", substitute.reason);
        substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("data", substitute.content);
    }
}
