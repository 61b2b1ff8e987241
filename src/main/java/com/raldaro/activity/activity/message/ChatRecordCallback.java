/*
 * Handles one page of chat history for ChatRecordActivity. It fills each record's sender name and
 * avatar from the activity's nickname list, stores the page cursor, places the page in the adapter
 * and stops the refresh spinner. Each page is reversed before use, and later pages go in front of
 * the rows already shown. A failure only stops the spinner.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import network.callback.RequestSender;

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
        // For each record, every nickname entry is checked by comparing fromUserId with the uid
        // turned into a string. A record with no match keeps its own name and avatar, and when
        // uids repeat the last match wins.
        for (ChatRecordResponse.Data.MyList item : response.data.list) {
            for (GetNicknameIconResponse.ItemData itemData : activity.nicknameIcon.data.list) {
                    if (item.fromUserId.equals(String.valueOf(itemData.uid))){
                        item.userName = itemData.nickname;
                        item.userAvart = itemData.avatar_url;
                }
            }
        }
        activity.pageAfter = response.data.page_after;
        // An empty adapter means a first load, so the page replaces the data; otherwise the page
        // is inserted at position 0, above the existing rows. For example, a page [c, b, a] is
        // shown as a, b, c.
        if (activity.chatAdapter.getData().isEmpty()) {
            Collections.reverse(response.data.list);
            activity.chatAdapter.setNewData(response.data.list);
        } else {
            Collections.reverse(response.data.list);
            activity.chatAdapter.addData(0, response.data.list);
        }
        activity.layoutRefresh.setRefreshing(false);
    }

    @Override
    public Class<ChatRecordResponse> getResponseType() {
        return ChatRecordResponse.class;
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult info) {
        activity.layoutRefresh.setRefreshing(false);
    }
}
