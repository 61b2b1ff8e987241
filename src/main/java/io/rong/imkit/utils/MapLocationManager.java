/*
 * Wraps an AMap location client in a lazily created singleton that builds the client only once
 * fine-location permission is granted. Building the client also starts a one-shot fix whose
 * listener removes itself. locate checks permission again, builds the client if it is still
 * missing, then sets a listener that hands the first fix to the caller before starting another
 * request.
 */
package io.rong.imkit.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.lifecycle.AppContext;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class MapLocationManager {
    private volatile AMapLocationClient mAMapLocationClient = null;
    private static MapLocationManager sInstance;

    static {
        // Runs once at class load, so the consent flags are set before any client constructor
        // below runs.
        AMapLocationClient.updatePrivacyShow(AppContext.getApplication(), true, true);
        AMapLocationClient.updatePrivacyAgree(AppContext.getApplication(), true);
    }

    private MapLocationManager() {
        // Without permission the client stays null, and a later locate call tries to build it
        // again.
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        initMapClient();
    }

    @NonNull
    public static MapLocationManager getInstance() {
        if (sInstance == null) {
            sInstance = new MapLocationManager();
        }

        return sInstance;
    }

    private void initMapClient() {
        // Keeps initialisation idempotent, so locate can call it every time.
        if (mAMapLocationClient != null) {
            return;
        }

        // 初始化定位，只采用一次定位就将监听移除
        try {
            mAMapLocationClient = new AMapLocationClient(AppContext.getApplication());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the field stays null, so locate returns without calling back.
            return;
        }

        try {
            if (null == mAMapLocationClient) {
                mAMapLocationClient = new AMapLocationClient(AppContext.getApplication());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Each startLocation then yields a single result rather than continuous updates.
        mLocationOption.setOnceLocation(true);
        mAMapLocationClient.setLocationOption(mLocationOption);
        mAMapLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                mAMapLocationClient.unRegisterLocationListener(this);
            }
        });
        mAMapLocationClient.startLocation();
    }

    public void locate(MapLocationManager.IMapCallback callback) {
        if (callback == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        initMapClient();

        // The client is still null here if construction threw, and then the callback is never
        // invoked.
        if (mAMapLocationClient == null) {
            return;
        }

        // The listener removes itself after the first fix, so a callback receives at most one
        // location.
        mAMapLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                callback.onSuccess(aMapLocation);
                mAMapLocationClient.unRegisterLocationListener(this);
            }
        });
        mAMapLocationClient.startLocation();
    }

    public interface IMapCallback {
        void onSuccess(AMapLocation location);
    }
}
