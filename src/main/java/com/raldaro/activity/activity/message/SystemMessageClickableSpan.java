/*
 * Clickable span for system messages that, when tapped, runs the action of the message's first
 * button. Actions include copying the button value, opening a web page, routing to an app screen,
 * launching a WeChat mini program, opening a user page and starting a private chat. Any action not
 * listed falls through the switch and does nothing. The link is drawn in a fixed color and
 * underlined.
 */
package com.raldaro.activity.activity.message;

import android.content.ClipData;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.core.analytics.Analytics;
import app.route.params.RouteParams;
import app.util.NumberUtils;
import app.util.SystemServices;
import app.util.ToastUtils;

import com.business.navigation.Router;
import com.raldaro.activity.DutaApplication;
import com.raldaro.activity.utils.UserSessionManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.DutaSystemMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

class SystemMessageClickableSpan extends ClickableSpan {
    final DutaSystemMessage message;

    SystemMessageClickableSpan(DutaSystemMessage message) {
        this.message = message;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Only button 0 is read. The button list must hold at least one entry, and its action must
        // not be null, because switching on a null string throws NullPointerException.
        switch (message.button.get(0).action) {
            case "copyAction":
                // The clip has a null label and the button value as its text, and a toast confirms
                // the copy afterwards.
                SystemServices.getClipboardManager().setPrimaryClip(ClipData.newPlainText(null, message.button.get(0).value));
                ToastUtils.showToast("复制成功");
                break;
            case "web":
                // The button value is used as the web page address.
                RouteUtils.routeToWebActivity(view.getContext(), message.button.get(0).value);
                break;
            // Both action names open the profile editor with checked set to false.
            case "to_update_info":
            case "update_info": {
                RouteParams params = new RouteParams("/RouterPathConstants/EditProfileActivity");
                params.checked = false;
                Router.navigate(params);
                break;
            }
            case "to_confirmed": {
                // Face authentication opens with nameParam 0 and checked set to true.
                RouteParams params = new RouteParams("/RouterPathConstants/FaceAuthActivity");
                params.nameParam = 0;
                params.checked = true;
                Router.navigate(params);
                break;
            }
            case "to_album": {
                // Album and video open the same screen and are told apart by nameParam, 1 for
                // album and 2 for video.
                RouteParams params = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                params.nameParam = 1;
                Router.navigate(params);
                break;
            }
            case "to_video": {
                RouteParams params = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                params.nameParam = 2;
                Router.navigate(params);
                break;
            }
            case "to_my_moment": {
                RouteParams params = new RouteParams("/RouterPathConstants/MyDynamicListActivity");
                // The signed-in user's id from UserSessionManager is passed as the route data.
                params.data = UserSessionManager.getInstance().getUserId();
                Router.navigate(params);
                break;
            }
            case "jump_wechat":
                // The click is tracked before the WeChat API object is created, so the event is
                // recorded even when no request is sent.
                Analytics.getInstance().trackClick("7015");
                IWXAPI api = WXAPIFactory.createWXAPI(DutaApplication.instance, "YOUR_WECHAT_APP_ID");
                // The request is sent only when the installed WeChat reports a supported API level
                // at or above this value; otherwise the tap does nothing. The button's weChat
                // field supplies the mini program user name, and its callback field supplies the
                // path.
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXLaunchMiniProgram.Req req2 = new WXLaunchMiniProgram.Req();
                    req2.userName = message.button.get(0).weChat;
                    req2.path = message.button.get(0).callback;
                    api.sendReq(req2);
                }
                break;
            case "charge_vip":
                RouteParams param;
                param = UserSessionManager.getInstance().isMale() ? new RouteParams("/RouterPathConstants/VipNewActivity") : new RouteParams("/RouterPathConstants/VipNewActivity");
                param.from = "1";

                Router.navigate(param);
                break;
            case "to_user_index":
                // The button value is the user id passed to
                // TaskMessageItemProvider.openUserDetail.
                TaskMessageItemProvider.openUserDetail(message.button.get(0).value);
                break;
            case "to_private_chat":
                // The button value is the target id of the private conversation, which is opened
                // with an empty Bundle.
                RongIM.getInstance().startConversation(view.getContext(), Conversation.ConversationType.PRIVATE, message.button.get(0).value, new Bundle());
                break;
            case "to_group_info": {
                RouteParams params = new RouteParams("/RouterPathConstants/PartnerMyDetailActivity");
                // The value is converted with NumberUtils.toInt before routing.
                params.nameParam = NumberUtils.toInt(message.button.get(0).value);
                Router.navigate(params);
                break;
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass applies the default link styling first, and the color and underline set
        // next override it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#780DF2"));
        ds.setUnderlineText(true);
    }
}
