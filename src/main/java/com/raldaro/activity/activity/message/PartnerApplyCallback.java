/*
 * Handles the server's answer to a partner application shown in a chat row. It passes the result
 * to the handler to update the row, then stores the same result in the IM message's expansion so
 * the result stays with the message.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.partner.response.PartnerApplyResponse;

import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

class PartnerApplyCallback implements ResponseCallback<PartnerApplyResponse> {
    final PartnerApplyHandler adapter;

    final ViewHolder holder;

    final String messageId;

    PartnerApplyCallback(PartnerApplyHandler adapter, ViewHolder holder, String messageId) {
        this.adapter = adapter;
        this.holder = holder;
        this.messageId = messageId;
    }

    @Override
    public Class<PartnerApplyResponse> getResponseType() {
        return PartnerApplyResponse.class;
    }

    @Override
    public void onSuccess(PartnerApplyResponse partnerApplyResponse) {
        adapter.handleResult(partnerApplyResponse.getData().getResult(), holder);
        // The result is saved under the key allowed in its string form, so result 1 becomes "1",
        // on the message identified by messageId.
        HashMap<String, String> map = new HashMap<>();
        map.put("allowed", String.valueOf(partnerApplyResponse.getData().getResult()));
        RongIMClient.getInstance().updateMessageExpansion(map, messageId, new RongOperationCallback(this));
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {

    }
}
