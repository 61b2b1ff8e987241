/*
 * Abstract base of every request class here. It holds the endpoint path and the common header
 * values, and each value is read once from app singletons and build info when the object is
 * constructed.
 */
package com.raldaro.activity.network.reqeust;

import android.os.Build;

import app.core.analytics.UmengAnalytics;
import app.util.AppUtils;

import com.business.NoProguard;
import com.business.network.annotation.RequestHeader;
import com.business.network.annotation.RequestUrl;
import com.raldaro.activity.common.city.AreaCodeStore;
import com.raldaro.activity.utils.UserSessionManager;

public abstract class BaseRequest implements NoProguard {

    public @RequestUrl String path;
    /**
     * Field initializers run on every construction, so each request captures the area code, token
     * and other values at that moment. A token refreshed later needs a new request object.
     */
    public @RequestHeader String area_code = AreaCodeStore.getInstance()
            .getAreaCode();
    public @RequestHeader(key = "version") long version = AppUtils
            .getVersionCode();
    public @RequestHeader(key = "app_name") String app_name = "duta";
    public @RequestHeader(key = "channel") String channel = UmengAnalytics
            .getChannel();
    public @RequestHeader(key = "device_id") String device_id = UmengAnalytics
            .getCachedOaid();
    public @RequestHeader(key = "platform") String platform = "1";
    public @RequestHeader(key = "token") String token = UserSessionManager
            .getInstance().getSystemToken();
    public @RequestHeader(key = "device_model") String device_model = Build.MANUFACTURER
            + " " + Build.MODEL;
    /**
     * String concatenation turns the age into text, so an age of 25 becomes "25".
     */
    public @RequestHeader(key = "age") String age = "" + UserSessionManager
            .getInstance().getAge();

    public BaseRequest(String path) {
        this.path = path;
    }
}
