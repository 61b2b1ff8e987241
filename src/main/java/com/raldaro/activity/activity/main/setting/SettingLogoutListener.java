/*
 * Handles the logout confirmation dialog's actions. close records analytics click "2600", logs out
 * of RongIM, then asks UserSessionManager to log the user out. next does nothing.
 */
package com.raldaro.activity.activity.main.setting;

import app.core.analytics.Analytics;

import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.RongIM;

class SettingLogoutListener implements CommonDialog.ActionCallback {

    final SettingActivity activity;

    SettingLogoutListener(final SettingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void close() {
        Analytics.getInstance().trackClick("2600");
        RongIM.getInstance().logout();
        UserSessionManager.getInstance().requestLogout();
    }

    @Override
    public void next() {
    }
}
