/*
 * Requests one location fix from the AMap SDK and reports it through a LocationCallback on the
 * main thread. requestLocation checks the callback and the location permission, sets the SDK's
 * privacy flags, builds a new client bound to the main looper, and gives it a one-shot option
 * whose location mode comes from Mode. The listener releases the client before reporting. It then
 * sends an AMap error code, or stores the fix through LocationHelper.remember and passes latitude
 * and longitude on.
 */
package com.raldaro.activity.utils;

import android.os.Looper;

import app.lifecycle.AppContext;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.social.location.LocationHelper;

/**
 * 单次定位 (高德定位 SDK), 结果回到主线程.
 */
public final class LocationUtil {
    private static final String PROVIDER = "amap";

    private LocationUtil() {
    }

    public enum Mode {
        /**
         * 高精度: GPS 和网络定位, 取先返回的
         */
        AUTO,
        /**
         * 仅网络定位
         */
        NETWORK,
        /**
         * 仅 GPS
         */
        GPS
    }

    /**
     * Each call builds its own client, and the listener destroys that client after the first
     * result.
     */
    public static void requestLocation(Mode mode, final LocationCallback callback) {
        // With no callback there is nowhere to report, so no client is created.
        if (callback == null) {
            return;
        }
        // Either fine or coarse permission is enough. With neither, the permission error code is
        // reported and the SDK is never touched.
        if (!AppHelper.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                && !AppHelper.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback.onProviderError(PROVIDER, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return;
        }
        // Both privacy flags are set before the client below is constructed, because the SDK
        // checks them when a client is created.
        AMapLocationClient.updatePrivacyShow(AppContext.getApplication(), true, true);
        AMapLocationClient.updatePrivacyAgree(AppContext.getApplication(), true);
        final AMapLocationClient client;
        try {
            // Construction can throw, and a failure is reported as an init error instead of
            // propagating. The main looper makes listener callbacks arrive on the main thread.
            client = new AMapLocationClient(Looper.getMainLooper(), AppContext.getApplication());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onProviderError(PROVIDER, AMapLocation.ERROR_CODE_FAILURE_INIT);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        // A null mode falls back to AUTO, which is high-accuracy mode. NETWORK maps to battery
        // saving, and GPS maps to device sensors only.
        switch (mode == null ? Mode.AUTO : mode) {
            case NETWORK:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                break;
            case GPS:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                break;
            default:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                break;
        }
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Teardown runs first, so the client is released on every outcome, even if the
                // callback then throws.
                client.unRegisterLocationListener(this);
                client.stopLocation();
                client.onDestroy();
                // A null result has no error code of its own, so the generic unknown code is sent.
                if (location == null) {
                    callback.onProviderError(PROVIDER, AMapLocation.ERROR_CODE_UNKNOWN);
                } else if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    callback.onProviderError(PROVIDER, location.getErrorCode());
                } else {
                    // City and area codes go only to LocationHelper; the callback receives just
                    // the coordinates.
                    LocationHelper.remember(location.getLatitude(), location.getLongitude(), location.getCityCode(), location.getAdCode());
                    callback.onLocation(location.getLatitude(), location.getLongitude());
                }
            }
        });
        client.startLocation();
    }

    public interface LocationCallback {
        void onLocation(double latitude, double longitude);

        void onProviderError(String providerId, int errorCode);
    }
}
