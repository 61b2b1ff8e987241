/*
 * ARouter injector for VideoItemPlayerActivity: inject casts the target and fills its dynamicInfo
 * field from the intent's serializable extra under "data", the name given in the field's
 * @Autowired annotation.
 */
package com.raldaro.activity.activity.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.raldaro.activity.network.response.BaseDynamicInfoResponse;

public class VideoItemPlayerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoItemPlayerActivity substitute = (VideoItemPlayerActivity)target;
        // A missing extra leaves dynamicInfo null, and initData then finishes the activity.
        substitute.dynamicInfo = (BaseDynamicInfoResponse) substitute.getIntent().getSerializableExtra("data");
    }
}
