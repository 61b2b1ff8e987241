// Stand-in for RongCloud IMKit's IMCenter (not served by any registry): the application context the kit was started with.
package io.rong.imkit;

import android.content.Context;

import app.lifecycle.AppContext;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContext.getApplication();
    }
}
