/*
 * Copies the int extra "name" of the activity's launching intent into momentId; when the extra is
 * absent, getIntExtra returns the default passed in, the field's current value, so momentId stays
 * as it was.
 */
package com.raldaro.activity.activity.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** The injector ARouter's compiler writes for DynamicDetailActivity's @Autowired moment id ("name"). */
public class DynamicDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a DynamicDetailActivity, or this cast throws ClassCastException.
        DynamicDetailActivity substitute = (DynamicDetailActivity) target;
        substitute.momentId = substitute.getIntent().getIntExtra("name", substitute.momentId);
    }
}
