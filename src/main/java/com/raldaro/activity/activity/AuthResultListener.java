/*
 * Logs every event from the verify SDK's authorization page for a LaunchActivity.
 */
package com.raldaro.activity.activity;

import app.core.analytics.Analytics;
import app.util.Logger;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

class AuthResultListener extends AuthPageEventListener {
    final LaunchActivity activity;

    AuthResultListener(LaunchActivity throwOptionalParameter) {
        activity = throwOptionalParameter;
    }

    @Override
    public void onEvent(int cmd, String msg) {
        Logger.logDebug("RootActivity", "[onEvent]. [" + cmd + "]message=" + msg);
        switch (cmd) {
            // Event code 2 records a show event with id "1000" and closes the launch screen; all
            // other codes are only logged.
            case 2:
                Analytics.getInstance().trackShow("1000");
                activity.finish();
                break;
            default:
                break;
        }
    }
}
