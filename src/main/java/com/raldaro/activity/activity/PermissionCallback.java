/*
 * Holds the LaunchActivity that showed the privacy dialog and routes both dialog answers back to
 * it. Cancel finishes the activity, and agree resumes the launch through navigateNext(false).
 */
package com.raldaro.activity.activity;

import com.raldaro.activity.fragment.PermissionDialogFragment;

/**
 * 首次启动隐私协议弹窗的回调：同意后继续启动流程，不同意则退出
 */
class PermissionCallback implements PermissionDialogFragment.PermissionCallback {

    final LaunchActivity activity;

    PermissionCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        activity.finish();
    }

    @Override
    public void onAgree() {
        activity.navigateNext(false);
    }
}
