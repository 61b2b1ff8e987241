/*
 * Static wrapper over the Umeng SDK that also holds the device identifiers. init stores the
 * Application used by the event and error calls and requests the OAID asynchronously via
 * OaidCallback. It then initializes the SDK with manual page collection, so screens must call
 * onPageStart and onPageEnd themselves. The event methods depend on init, since they pass
 * appContext, which is null until then.
 */
package app.core.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.lifecycle.AppContext;
import app.util.AppUtils;
import app.util.PreferenceUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class UmengAnalytics {
    private static final String OAID_KEY = "APP_OAID";
    private static final String APP_OR_OAID_KEY = "APP_OR_OAID";
    private static final String expectedKey = "9f89c84a559f573636a47ff8daed0d33";
    /**
     * Read from preferences when the class is first used, so a value persisted on an earlier
     * launch is available before OaidCallback runs. Package-private so OaidCallback can overwrite
     * it.
     */
    static String oaid = PreferenceUtils.getValue(OAID_KEY, "");
    static String appOrOaid = PreferenceUtils.getValue(APP_OR_OAID_KEY, "");

    private static Application appContext;

    private UmengAnalytics() {

    }

    /**
     * @param key     umeng 应用key
     * @param channel 渠道
     */
    public static void init(Application context, String key, String channel) {
        appContext = context;
        UMConfigure.setLogEnabled(AppContext.debugEnabled);
        UMConfigure.getOaid(context, new OaidCallback());
        // Uses AppContext's application rather than the passed context, so AppContext.init must
        // already have run.
        UMConfigure.init(AppContext.getApplication(), key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void recordEvent(String name) {
        MobclickAgent.onEvent(appContext, name);
    }

    public static void recordEventWithParams(String name, HashMap<String, Object> value) {
        MobclickAgent.onEventObject(appContext, name, value);
    }

    public static void reportException(Throwable ex) {
        MobclickAgent.reportError(appContext, ex);
    }

    public static void reportError(String msg) {
        MobclickAgent.reportError(appContext, msg);
    }

    public static void onProcessKill() {
        MobclickAgent.onKillProcess(appContext);
    }


    static String getOaid() {
        return oaid;
    }

    public static String getAppOrOaid() {
        return appOrOaid;
    }

    public static String getChannel() {
        return AppUtils.getMetaData("UMENG_CHANNEL");
    }

    public static void onProfileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * Returns the same field as getOaid, but is public.
     */
    public static String getCachedOaid() {
        return oaid;
    }

    /**
     * Compares the current oaid with the constant above; TextUtils.equals treats two nulls as
     * equal.
     */
    public static boolean isKeyMatched() {
        return TextUtils.equals(expectedKey, getCachedOaid());
    }
}
