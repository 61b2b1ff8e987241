/*
 * Stores the nickname and icon response on the chat record activity and then loads the records, so
 * record loading starts only once that data is present.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.GetNicknameIconResponse;

class NicknameIconCallback implements ResponseCallback<GetNicknameIconResponse> {
    final ChatRecordActivity activity;

    NicknameIconCallback(ChatRecordActivity chatRecordActivity) {
        activity = chatRecordActivity;
    }

    @Override
    public void onSuccess(GetNicknameIconResponse getNicknameIconResponse) {
        // Assigned before loadChatRecords runs so the load can read it.
        activity.nicknameIcon = getNicknameIconResponse;
        activity.loadChatRecords();
    }

    @Override
    public Class<GetNicknameIconResponse> getResponseType() {
        return GetNicknameIconResponse.class;
    }

    /**
     * On failure the field stays unset and loadChatRecords is not called from here.
     */
    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
