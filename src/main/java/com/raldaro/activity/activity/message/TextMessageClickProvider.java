/*
 * Text message item provider that adds click handling keyed on the sender's user id. Id 1 is
 * ignored, id 3 opens the wallet, and id 2 parses the message extra as a system message, then
 * either opens a moment or requests user details whose callback navigates to the profile. Any
 * other sender gets no extra handling, and the click is reported as unhandled by returning false.
 */
package com.raldaro.activity.activity.message;

import android.text.TextUtils;

import app.route.params.RouteParams;
import app.network.HttpClientFactory;
import app.network.JsonUtils;

import com.business.navigation.Router;
import com.raldaro.activity.network.reqeust.UserDetailRequest;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 文本消息的点击事件
 */
public class TextMessageClickProvider extends TextMessageItemProvider {

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, TextMessage textMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> l) {
        // A null message or null user info skips all handling.
        if (uiMessage != null) {
            if (uiMessage.getUserInfo() != null) {
                if (!"1".equals(uiMessage.getUserInfo().getUserId())) {
                    if ("3".equals(uiMessage.getUserInfo().getUserId())) {
                        Router.navigate(new RouteParams("/RouterPathConstants/MyWalletActivity"));
                    } else if ("2".equals(uiMessage.getUserInfo().getUserId())) {
                        try {
                            io.rong.imkit.conversation.messgelist.provider.SystemMessage systemMessage = JsonUtils.fromJson(textMessage.getExtra(), io.rong.imkit.conversation.messgelist.provider.SystemMessage.class);
                            if (systemMessage != null) {
                                // A nonzero moment_id wins over uid; uid is used only when
                                // moment_id is 0.
                                if (systemMessage.moment_id != 0) {
                                    UserSessionManager.getInstance().fetchMomentDetail(systemMessage.moment_id);
                                } else {
                                    // 查看用户资料
                                    if (systemMessage != null && !TextUtils.isEmpty(systemMessage.uid)) {
                                        UserDetailRequest request = new UserDetailRequest();
                                        // uid must be numeric; a parse failure lands in the catch,
                                        // which only prints the stack trace.
                                        request.target_id = Integer.parseInt(systemMessage.uid);
                                        // Navigation happens later in UserDetailCallback, which
                                        // receives the parsed message to reuse its uid.
                                        HttpClientFactory.request(request, new UserDetailCallback(this, systemMessage));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return false;
    }
}
