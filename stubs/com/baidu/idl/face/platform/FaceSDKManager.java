// Stand-in for Baidu's face SDK manager (com.baidu.idl.face.platform, a device-bound liveness service that no registry
// serves): only what Duta needs. It holds whether the SDK was initialised and the frames the device's front camera
// hands over; the liveness screen takes the latest frame. It never makes up a capture.
package com.baidu.idl.face.platform;

import android.content.Context;

public final class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private volatile boolean initialized;
    private volatile byte[] cameraFrame;

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = context != null;
    }

    /** Whether the face environment is ready (initialised at start-up). */
    public boolean isInitialized() {
        return initialized;
    }

    /** A JPEG frame from the front camera (the device's camera; under Robolectric, one the run provides). */
    public void onCameraFrame(byte[] jpeg) {
        cameraFrame = jpeg;
    }

    /** The latest camera frame, taken once; null when the camera gave none. */
    byte[] takeCameraFrame() {
        byte[] frame = cameraFrame;
        cameraFrame = null;
        return frame;
    }

    /** Used by the liveness screen of this stand-in (another package). */
    public static byte[] takeFrame() {
        return INSTANCE.takeCameraFrame();
    }
}
