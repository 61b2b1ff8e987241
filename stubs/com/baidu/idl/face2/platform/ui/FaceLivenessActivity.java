// Stand-in for the liveness screen of Baidu's face SDK UI module (com.baidu.idl.face2.platform.ui, shipped as source
// that the app builds on BaseActivity; the SDK behind it is a device-bound service no registry serves). Only what Duta
// calls: once shown it takes the front camera's latest frame (FaceSDKManager.onCameraFrame) as the best image and
// reports OK; when the camera gives none within the timeout it reports DetectRemindCodeTimeout. It judges no face.
package com.baidu.idl.face2.platform.ui;

import android.util.Base64;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.raldaro.activity.activity.BaseActivity;

import java.util.HashMap;

public class FaceLivenessActivity extends BaseActivity {
    private static final long TIMEOUT_MS = 15_000;
    private static final long FRAME_POLL_MS = 100;
    /** Whether the capture finished (a best image was taken). */
    protected boolean mIsCompletion;
    private long waitedMs;

    private final Runnable capture = new Runnable() {
        @Override
        public void run() {
            if (mIsCompletion || isFinishing()) {
                return;
            }
            byte[] frame = FaceSDKManager.takeFrame();
            if (frame != null) {
                mIsCompletion = true;
                HashMap<String, ImageInfo> best = new HashMap<>();
                // key: kind_index_score, as the SDK names them; one frame, which this stand-in does not score
                best.put("bestImage_0_0", new ImageInfo(Base64.encodeToString(frame, Base64.NO_WRAP)));
                onLivenessCompletion(FaceStatusNewEnum.OK, "", best, new HashMap<>(best), 0);
            } else if (waitedMs >= TIMEOUT_MS) {
                onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "", null, null, 0);
            } else {
                waitedMs += FRAME_POLL_MS;
                getWindow().getDecorView().postDelayed(this, FRAME_POLL_MS);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(capture);
    }

    @Override
    protected void onPause() {
        getWindow().getDecorView().removeCallbacks(capture);
        super.onPause();
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> bestImageMap,
                                     HashMap<String, ImageInfo> imageMap, int currentLivenessCount) {
    }
}
