/*
 * Fetches Android system services from the application context returned by
 * AppContext.getApplication(), casting each result to its manager type. Every getter looks the
 * service up again on each call and keeps nothing, so callers may cache the result themselves.
 */
package app.util;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.lifecycle.AppContext;

public final class SystemServices {
    private SystemServices() {}

    /**
     * 获取Activity manager服务
     * @return ActivityManager
     */
    public static ActivityManager getActivityManager() {
        // getSystemService returns null when a service is not available on the device, so any of
        // these casts can yield null.
        return (ActivityManager) AppContext
                .getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static DownloadManager getDownloadManager() {
        return (DownloadManager) AppContext
                .getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * 获取震动器服务
     * @return Vibrator
     */
    public static Vibrator getVibrator() {
        // Vibrating through this service requires the VIBRATE permission in the manifest.
        return (Vibrator) AppContext
                .getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 获取键盘服务
     * @return InputMethodManager
     */
    public static InputMethodManager getInputMethodManager() {
        return (InputMethodManager) AppContext
                .getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 获取通知栏服务
     * @return NotificationManager
     */
    public static NotificationManager getNotificationManager() {
        return (NotificationManager) AppContext
                .getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 获取WindowManager，你可以通过WindowManager来获取屏幕信息。
     * @return WindowManager
     */
    public static WindowManager getWindowManager() {
        return (WindowManager) AppContext
                .getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 获取系统相机服务
     * @return CameraManager
     */
    public static CameraManager getCameraManager() {
        // CAMERA_SERVICE maps to the camera2 CameraManager, which exists only from API level 21.
        return (CameraManager) AppContext
                .getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * 获取电话信息管理器。可以获取手机的SIM卡、IMEI等信息。
     * @return {@link TelephonyManager}
     */
    public static TelephonyManager getTelephonyManager() {
        // Many TelephonyManager queries, such as device identifiers, need phone permissions
        // granted at runtime.
        return (TelephonyManager) AppContext
                .getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取系统剪切板服务。可以通过其复制或黏贴文本。
     * @return ClipboardManager
     */
    public static ClipboardManager getClipboardManager() {
        // The cast targets android.content.ClipboardManager, the class the clipboard service
        // returns.
        return (ClipboardManager) AppContext
                .getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 获取系统定位服务
     * @return LocationManager
     */
    public static LocationManager getLocationManager() {
        // Location queries on the returned manager need location permissions granted at runtime.
        return (LocationManager) AppContext
                .getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
    }
}
