/*
 * Receives the device OAID from the Umeng SDK and settles the two identifiers UmengAnalytics
 * exposes. appOrOaid keeps the first non-empty raw value ever stored. oaid is the MD5 of the raw
 * OAID, or of a random UUID when none came, and is persisted under APP_OAID and reused on later
 * launches.
 */
package app.core.analytics;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util.Logger;
import app.util.HashUtils;
import app.util.PreferenceUtils;

import com.umeng.commonsdk.listener.OnGetOaidListener;

class OaidCallback implements OnGetOaidListener {
    @Override
    public void onGetOaid(String s) {
        Logger.log("设备号1", s);
        String oaid = s;
        String appOrOaid = PreferenceUtils.getValue("APP_OR_OAID", "");
        if (TextUtils.isEmpty(appOrOaid)) {
            appOrOaid = oaid;
            // An empty s is stored as empty, so a later callback can still fill it in.
            PreferenceUtils.putValue("APP_OR_OAID", appOrOaid);
        }
        UmengAnalytics.appOrOaid = appOrOaid;

        //获取缓存value
        String cachedOaid = PreferenceUtils.getValue("APP_OAID", "");
        if (TextUtils.isEmpty(cachedOaid)) {
            if (TextUtils.isEmpty(oaid)) {
                oaid = AppUtils.generateUuid();
            }
            UmengAnalytics.oaid = HashUtils.md5(oaid);
            PreferenceUtils.putValue("APP_OAID", UmengAnalytics.getOaid());
        } else {
            UmengAnalytics.oaid = cachedOaid;
        }

        //最终校验
        if (UmengAnalytics.isKeyMatched()) {
            UmengAnalytics.oaid = HashUtils.md5(AppUtils.generateUuid());
            PreferenceUtils.putValue("APP_OAID", UmengAnalytics.getOaid());
        }
        Logger.log("oaid:" + oaid + "  " + UmengAnalytics.getOaid());
    }
}
