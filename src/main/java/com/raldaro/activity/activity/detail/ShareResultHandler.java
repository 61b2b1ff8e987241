/*
 * One shared instance turns a successful share into a single award request. Callers set the static
 * enabled and index before sharing. onShareSuccess then sends a ShareGetAwardRequest with
 * share_type = index through the given activity.
 */
package com.raldaro.activity.activity.detail;

import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.ShareGetAwardRequest;

/**
 * 从资料页发起的分享: 分享成功后按分享类型领取分享奖励.
 */
public class ShareResultHandler {
    /**
     * 本次分享是否来自需要领奖的页面
     */
    public static boolean enabled = false;
    /**
     * 分享类型, 即领奖接口的 share_type
     */
    public static int index = 0;

    private static final ShareResultHandler instance = new ShareResultHandler();

    private ShareResultHandler() {
    }

    public static ShareResultHandler getInstance() {
        return instance;
    }

    public void onShareSuccess(BaseActivity activity) {
        if (!enabled) {
            return;
        }
        // Cleared before sending, so a repeated success callback sends no second request until
        // enabled is set again.
        enabled = false;
        ShareGetAwardRequest request = new ShareGetAwardRequest();
        request.share_type = index;
        activity.startTask(request);
    }
}
