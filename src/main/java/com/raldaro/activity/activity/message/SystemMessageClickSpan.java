/*
 * Clickable span for system messages that acts on the first button's action string: it navigates
 * through the router, opens a web page, private chat or user detail, launches a WeChat mini
 * program, or copies text. The span is drawn purple and underlined. An action string that matches
 * no case does nothing on click.
 */
package com.raldaro.activity.activity.message;

import android.content.ClipData;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.route.params.RouteParams;
import app.core.analytics.Analytics;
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

class SystemMessageClickSpan extends ClickableSpan {

    final DutaSystemMessage message;

    SystemMessageClickSpan(DutaSystemMessage dutaSystemMessage) {
        message = dutaSystemMessage;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Only button index 0 is read; every branch below takes its value, mini program name or
        // path from that same button.
        switch (message.button.get(0).action) {
            // Both profile actions share one route opened with checked set to false.
            case "update_info":
            case "to_update_info":
                RouteParams params = new RouteParams("/RouterPathConstants/EditProfileActivity");
                params.checked = false;
                Router.navigate(params);
                break;
            // Face verification opens with nameParam 0 and checked set to true.
            case "to_confirmed":
                RouteParams authParams = new RouteParams("/RouterPathConstants/FaceAuthActivity");
                authParams.nameParam = 0;
                authParams.checked = true;
                Router.navigate(authParams);
                break;
            case "web":
                // The button value is passed as the web page address.
                RouteUtils.routeToWebActivity(widget.getContext(), message.button.get(0).value);
                break;
            // Album and video open the same photo activity and differ only in nameParam, 1 for
            // album and 2 for video.
            case "to_album":
                RouteParams albumParams = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                albumParams.nameParam = 1;
                Router.navigate(albumParams);
                break;
            case "to_video":
                RouteParams videoParams = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                videoParams.nameParam = 2;
                Router.navigate(videoParams);
                break;
            case "to_my_moment":
                RouteParams myDynamicParams = new RouteParams("/RouterPathConstants/MyDynamicListActivity");
                // The signed-in user's id is passed as route data for the moment list.
                myDynamicParams.data = UserSessionManager.getInstance().getUserId();
                Router.navigate(myDynamicParams);
                break;
            case "jump_wechat":
                // The click is tracked before the WeChat API level check, so it is recorded even
                // when no request is sent.
                Analytics.getInstance().trackClick("7015");
                IWXAPI api = WXAPIFactory.createWXAPI(DutaApplication.instance, "YOUR_WECHAT_APP_ID");
                // The mini program request is sent only when the installed WeChat reports an API
                // level at or above this threshold; below it the click does nothing.
                if (api.getWXAppSupportAPI() < 671090490) {
                    // 微信不支持
                } else {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // The button's weChat field supplies the mini program user name and callback
                    // supplies the page path.
                    req.userName = message.button.get(0).weChat;
                    req.path = message.button.get(0).callback;//拉起小程序页面的路径
                    api.sendReq(req);//发送拉起小程序请求
                }
                break;
            case "charge_vip":
                // Both branches build the same route, so sex does not change the target; params is
                // the variable declared in the profile case and is reused here.
                if (UserSessionManager.getInstance().isMale()) {
                    // 跳转购买VIP页面
                    params = new RouteParams("/RouterPathConstants/VipNewActivity");
                } else {
                    // 跳转购买VIP页面
                    params = new RouteParams("/RouterPathConstants/VipNewActivity");
                }
                // from is set to 1 whichever branch ran.
                params.from = "1";
                Router.navigate(params);
                break;
            case "to_user_index":
            case "to_user_info":
                // The button value is passed as the user id.
                OfficialTextMessageItemProvider.openUserDetail(message.button.get(0).value);//跳转到个人详情页面
                break;
            case "to_private_chat":
                // The button value is the target id of the private conversation, opened with an
                // empty bundle.
                RongIM.getInstance().startConversation(widget.getContext(), Conversation.ConversationType.PRIVATE, message.button.get(0).value, new Bundle());//跳转到私聊页面
                break;
            case "to_group_info":
                RouteParams routeParams = new RouteParams("/RouterPathConstants/PartnerMyDetailActivity");
                // NumberUtils turns the button value into the int group id for the route.
                routeParams.nameParam = NumberUtils.toInt(message.button.get(0).value);
                Router.navigate(routeParams);
                break;
            case "copyAction":
                // Copies the button value as plain text with a null label, then shows a success
                // toast.
                SystemServices.getClipboardManager().setPrimaryClip(ClipData.newPlainText(null, message.button.get(0).value));
                ToastUtils.showToast("复制成功");
                break;
            case "recruit_entrance":
                Router.navigate(new RouteParams("/RouterPathConstants/DutaChaterActivity"));
                break;
        }
    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super keeps the base link styling before the colour and underline are set.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#780DF2"));
        ds.setUnderlineText(true);
    }
}
