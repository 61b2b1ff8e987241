/*
 * Injects route parameters into SettingActivity by reading the int extra "name" from the launching
 * intent into chatBonusCount.
 */
package com.raldaro.activity.activity.main.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SettingActivity substitute = (SettingActivity) target;
        // The field's current value is the fallback; e.g. with no "name" extra and the default 0,
        // chatBonusCount stays 0 and SettingActivity adds no bonus row.
        substitute.chatBonusCount = substitute.getIntent().getIntExtra("name", substitute.chatBonusCount);
    }
}
