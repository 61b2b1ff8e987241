/*
 * Rong IM connection callback that logs the database-open status, connection success and errors
 * through Logger. On an error it also sends the error code and the current user's id to analytics.
 */
package com.raldaro.activity.utils;

import app.core.analytics.Analytics;
import app.util.Logger;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {
    final UserSessionManager userManager;

    RongConnectCallback(UserSessionManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
        Logger.logDebug("rc_onDatabaseOpened:" + databaseOpenStatus);
    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode e) {
        Logger.logDebug("rc_:onError" + e);
        // Reads loginResponse.data.id, so the user must still be logged in when a connection error
        // arrives.
        Analytics.getInstance().trackOther(e + "=====id====" + userManager.loginResponse.data.id);
    }

    @Override
    public void onSuccess(String s) {
        Logger.logDebug("rc_:" + s);
    }
}
