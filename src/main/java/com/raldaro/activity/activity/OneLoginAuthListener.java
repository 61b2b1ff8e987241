/*
 * Logs every event from the verify SDK's authorization page under the RootActivity tag. On code 2
 * it finishes the owning OneLoginActivity, so the activity does not stay open after the page is
 * gone. Other codes are only logged.
 */
package com.raldaro.activity.activity;

import app.util.Logger;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

class OneLoginAuthListener extends AuthPageEventListener {
    final OneLoginActivity activity;

    OneLoginAuthListener(OneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int cmd, String msg) {
        Logger.logDebug("RootActivity", "[onEvent]. [" + cmd + "]message=" + msg);
        switch (cmd) {
            case 2:// 授权页关闭
                activity.finish();
                break;
            default:
                break;
        }
    }
}
