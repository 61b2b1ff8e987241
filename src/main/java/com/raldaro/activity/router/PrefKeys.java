/*
 * Holds four string key constants in a class that cannot be instantiated; editing a value makes it
 * a different key.
 */
package com.raldaro.activity.router;

public final class PrefKeys {

    private PrefKeys() {
    }

    public static final String firstInstallKey = "FIRST_INSTALL";
    public static final String newUserKey = "NEW_USER";
    public static final String allowMessageOverlayKey = "allow_message_overlay";
    public static final String allowSkipHeadKey = "allow_skip_head";
}
