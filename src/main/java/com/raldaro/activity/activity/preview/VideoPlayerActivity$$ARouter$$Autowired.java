/*
 * ARouter injector for VideoPlayerActivity that copies the "name" intent extra into videoName.
 */
package com.raldaro.activity.activity.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoPlayerActivity substitute = (VideoPlayerActivity)target;
        // With no extras, or no "name" key, videoName keeps its current value, because the current
        // value is also the default passed to getString.
        substitute.videoName = substitute.getIntent().getExtras() == null ? substitute.videoName : substitute.getIntent().getExtras().getString("name", substitute.videoName);
    }
}
