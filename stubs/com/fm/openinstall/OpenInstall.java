// Stand-in for OpenInstall, the install-attribution SDK (not served by any registry): only the members Duta calls.
package com.fm.openinstall;

import android.net.Uri;

import com.google.gson.JsonObject;

/**
 * Install attribution: hands the app the parameters of the invitation link its user opened before installing it
 * (the inviter's uuid). There is no attribution service here, so no link was opened and there is no data; only a
 * test may open one with {@link #openLinkForTesting(String)}.
 */
public class OpenInstall {
    /** The opened link's parameters as JSON; null while no link was opened. */
    private static String installData;

    private OpenInstall() {
    }

    /** For tests only: the user opened this invitation link (null: none) before installing the app. */
    public static void openLinkForTesting(String link) {
        installData = null;
        if (link != null) {
            Uri uri = Uri.parse(link);
            JsonObject data = new JsonObject();
            for (String name : uri.getQueryParameterNames()) {
                data.addProperty(name, uri.getQueryParameter(name));
            }
            installData = data.toString();
        }
    }

    /** Reports the install's data (the link's parameters as JSON, or null) to the listener. */
    public static void getInstall(InstallListener listener) {
        listener.onInstall(installData);
    }

    public interface InstallListener {
        void onInstall(String data);
    }
}
