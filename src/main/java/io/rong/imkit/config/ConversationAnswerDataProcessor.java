/*
 * Keeps only the conversations whose target user has a cached profile and whose extra text, parsed
 * as JSON into UserInfoBean, has im_mark equal to 1. Conversations with no cached profile or an
 * unparseable extra are dropped, and input order is kept. Supported types come from the shared
 * conversation list config, and no type is gathered.
 */
package io.rong.imkit.config;

import com.alibaba.fastjson.JSON;

import io.rong.imkit.model.UserInfoBean;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationAnswerDataProcessor implements DataProcessor<Conversation> {
    @Override
    public List<Conversation> filtered(List<Conversation> data) {
        List<Conversation> newData = new ArrayList<>();
        for (Conversation bean : data) {
            UserInfo detailInfo = RongUserInfoManager.getInstance().getUserInfo(bean.getTargetId());
            if (detailInfo != null) {
                try {
                    UserInfoBean userInfoBean = JSON.parseObject(detailInfo.getExtra(), UserInfoBean.class);
                    // If parsing throws or yields null, the exception is caught below and this
                    // conversation is left out rather than failing the whole list.
                    if (userInfoBean.im_mark == 1){
                        newData.add(bean);
                    }
                } catch (Exception e) {
                    // extra 解析失败时跳过该会话
                }
            }
        }
        return newData;
    }

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return RongConfigCenter.conversationListConfig().getSupportTypes();
    }

    @Override
    public boolean isGathered(Conversation.ConversationType conversationType) {
        return false;
    }
}
