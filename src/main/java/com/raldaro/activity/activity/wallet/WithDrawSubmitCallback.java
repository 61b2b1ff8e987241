/*
 * Handles the withdraw submission result. A result of 0 shows a permission dialog and leaves the
 * screen open. Any other result shows a toast, calls initModuleTwo and closes the activity.
 * Failures are ignored.
 */
package com.raldaro.activity.activity.wallet;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.ToastUtils;

import com.raldaro.activity.network.response.UserPermissionDialogResponse;
import com.raldaro.activity.utils.PermissionHelper;

class WithDrawSubmitCallback implements ResponseCallback<UserPermissionDialogResponse> {
    final WithDrawActivity activity;

    WithDrawSubmitCallback(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserPermissionDialogResponse response) {
        if (response.data.result == 0) {
            // The return skips the toast and finish, so the screen stays open while the dialog
            // shows.
            PermissionHelper.getInstance().showPermissionDialog(this.activity, response, 4, false);
            return;
        }
        ToastUtils.showToast("\u63d0\u73b0\u7533\u8bf7\u63d0\u4ea4\u6210\u529f");
        // initModuleTwo runs before finish, while the activity is still active.
        this.activity.initModuleTwo();
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult error) {
    }

    @Override
    public Class<UserPermissionDialogResponse> getResponseType() {
        return UserPermissionDialogResponse.class;
    }
}
