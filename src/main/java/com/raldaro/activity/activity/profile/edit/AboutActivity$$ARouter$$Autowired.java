/*
 * Copies the "name" extra from an AboutActivity's launch intent into its name field, and keeps the
 * field's current value when the intent has no extras or no such key.
 */
package com.raldaro.activity.activity.profile.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AboutActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires target to be an AboutActivity; any other object throws
        // ClassCastException.
        AboutActivity substitute = (AboutActivity)target;
        substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    }
}
