/*
 * Applies the app-update response on the main screen. It stores the response on the activity,
 * copies extend config values into UserSessionManager, and either adds the dynamic tab or
 * schedules the unread observer. It then queues popups by numeric code before calling
 * showNextPopup. Codes are queued in the order 20, 40, 10, 110 as their conditions hold, and
 * showNextPopup runs once at the end even when nothing was queued. Failures are ignored.
 */
package com.raldaro.activity.activity;

import android.text.TextUtils;

import network.callback.RequestSender;
import app.network.ResponseCallback;
import app.util.ThreadUtils;

import com.raldaro.activity.activity.dynamic.DynamicMainFragment;
import com.raldaro.activity.network.response.AppUpdateResponse;
import com.raldaro.activity.utils.UserSessionManager;

class MainAppUpdateCallback implements ResponseCallback<AppUpdateResponse> {
    
    final MainActivity activity;
    
    MainAppUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<AppUpdateResponse> getResponseType() {
        return AppUpdateResponse.class;
    }
    
    @Override
    public void onSuccess(AppUpdateResponse response) {
        activity.appUpdateResponse = response;
        UserSessionManager.getInstance().setInviteSource(response.data.extend.box_tips);
        UserSessionManager.getInstance().setCheckStatus(response.data.extend.official_code == 1);
        UserSessionManager.getInstance().setAstrictMark(response.data.extend.astrict_mark);
        UserSessionManager.getInstance().setSexFilter(response.data.extend.sex_filter);
        UserSessionManager.getInstance().setShowDynamicVideo(response.data.extend.moment_audio_alone);
        UserSessionManager.getInstance().setEntryType(response.data.extend.lead_wechat);
        UserSessionManager.getInstance().setShareTag(response.data.extend.lead_wechat_tips);
        UserSessionManager.getInstance().setConfigParams(response.data.extend);
        // These counts go into public session fields that other code reads directly, under names
        // that differ from the extend fields they come from.
        UserSessionManager.getInstance().unreadCount = response.data.extend.free_box;
        UserSessionManager.getInstance().pageSize = response.data.extend.vip_man_count;
        UserSessionManager.getInstance().loadMoreSize = response.data.extend.vip_woman_count;
        
        // The card guide popup is queued only for male users who have not yet seen it.
        if (!UserSessionManager.getInstance().isCardGuideShown() && UserSessionManager.getInstance().isMale()) {
            activity.enqueuePopup(20);
        }
        
        // TextUtils.isEmpty treats null and "" alike, so either queues popup 40.
        if (TextUtils.isEmpty(response.data.extend.from_channel)) {
            activity.enqueuePopup(40);
        }
        
        // moment_show 1 adds the dynamic tab; any other value instead registers the unread
        // observer on the main thread after a 1000 ms delay.
        if (response.data.extend.moment_show == 1) {
            MainActivity.addDynamicTab(activity, DynamicMainFragment.class);
        } else {
            MainActivity activity = this.activity;
            ThreadUtils.runOnMainThreadDelayed(() -> {
                activity.registerUnReadObserver();
            }, 1000L);
            
        }
        
        // Queued only when result is 1 and the server's version_code is greater than 3020100.
        if (response != null && response.data.result == 1 && response.data.info.version_code > 3020100) {
            activity.enqueuePopup(10);
        }
        if (!UserSessionManager.getInstance().isPartnerGuideShown()) {
            activity.enqueuePopup(110);
        }
        // Called after all enqueues so every popup queued above is in place before the first is
        // shown.
        activity.showNextPopup();
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
