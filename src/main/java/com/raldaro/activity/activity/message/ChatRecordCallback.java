package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import org.common.network.error.NetworkError;

import com.raldaro.activity.network.response.ChatRecordResponse;
import com.raldaro.activity.network.response.GetNicknameIconResponse;

import java.util.Collections;

class ChatRecordCallback implements ResponseCallback<ChatRecordResponse> {
    final ChatRecordActivity activity;

    ChatRecordCallback(ChatRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChatRecordResponse response) {
        for (ChatRecordResponse.Data.MyList item : response.data.list) {
            for (GetNicknameIconResponse.ItemData itemData : activity.nicknameIconResponse.data.list) {
                    if (item.fromUserId.equals(String.valueOf(itemData.uid))){
                        item.userName = itemData.nickname;
                        item.userAvart = itemData.avatar_url;
                }
            }
        }
        activity.pageAfter = response.data.page_after;
        if (activity.adapter.getData().isEmpty()) {
            Collections.reverse(response.data.list);
            activity.adapter.setNewData(response.data.list);
        } else {
            Collections.reverse(response.data.list);
            activity.adapter.addData(0, response.data.list);
        }
        activity.layoutRefresh.setRefreshing(false);
    }

    @Override
    public Class<ChatRecordResponse> getResponseType() {
        return ChatRecordResponse.class;
    }

    @Override
    public void onError(Throwable e, NetworkError.ErrorInfo info) {
    }
}
