// Stand-in for JPush's JCommonService (not served by any registry): only the members Duta calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * JCore's long-lived service that apps extend (com.business.service.JService). Without the push SDK
 * there is nothing to bind to.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
