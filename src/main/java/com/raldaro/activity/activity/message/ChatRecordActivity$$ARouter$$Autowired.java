/*
 * Copies the "name" intent extra into ChatRecordActivity.targetUid when the activity is routed
 * through ARouter.
 */
package com.raldaro.activity.activity.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * inject leaves targetUid unchanged when the intent has no extras or no "name" entry, so the
 * field's prior value acts as the default.
 */
public class ChatRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;


    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatRecordActivity substitute = (ChatRecordActivity)target;
        substitute.targetUid = substitute.getIntent().getExtras() == null ? substitute.targetUid : substitute.getIntent().getExtras().getString("name", substitute.targetUid);

    }
}
