// Stand-in for RongCloud IMKit's RongIM (not served by any registry): only the members Duta calls.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
