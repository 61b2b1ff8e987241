/*
 * Configures the fourth item row of AccountSafeActivity from an app-update response. When
 * AppUtils.isOne accepts the response's android_logoff_show flag, the row is retitled and given
 * one of two click listeners, depending on UserSessionManager.checkAccess(1); otherwise the row is
 * hidden.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.AppUtils;

import com.raldaro.activity.network.response.AppUpdateResponse;
import com.raldaro.activity.utils.UserSessionManager;

class AccountSafeCallback implements ResponseCallback<AppUpdateResponse> {

    final AccountSafeActivity activity;

    AccountSafeCallback(final AccountSafeActivity activity) {

        this.activity = activity;
    }

    @Override
    public Class<AppUpdateResponse> getResponseType() {
        return AppUpdateResponse.class;
    }

    @Override
    public void onSuccess(AppUpdateResponse response) {
        // A null response leaves the row untouched, so it keeps the title and listener the layout
        // gave it.
        if (response != null) {
            if (AppUtils.isOne(response.data.extend.android_logoff_show)) {
                if (UserSessionManager.getInstance().checkAccess(1)) {
                    activity.simpleItemView4.setTitle("注销账号");
                    activity.simpleItemView4.setOnClickListener(new CancellationClickListener2(this));
                } else {
                    activity.simpleItemView4.setTitle("更多");
                    activity.simpleItemView4.setOnClickListener(new LogoffDialogClickListener(this));
                }
            } else {
                activity.simpleItemView4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures are ignored, so the row also keeps its layout defaults in this case.
     */
    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }
}
