// Stand-in for JPush's JPushInterface (not served by any registry): only the members Duta calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push SDK entry point. There is no push service here: the device never registers, so the
 * registration id is empty and there is no server to report notification clicks to.
 */
public class JPushInterface {

    private JPushInterface() {
    }

    /** The device's push registration id; empty while not registered (always, without the push service). */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Reports to the push server that the user opened notification msgId; nothing to report to here. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
