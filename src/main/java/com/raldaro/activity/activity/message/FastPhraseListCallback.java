/*
 * Receives the fast-phrase list response for the conversation fragment and passes it to one of two
 * fragment setters; failures are dropped without any UI change.
 */
package com.raldaro.activity.activity.message;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import io.rong.imkit.conversation.ChatFastPrashListResponse;

class FastPhraseListCallback implements ResponseCallback<ChatFastPrashListResponse> {
    final DutaConversationFragment conversationFragment;

    FastPhraseListCallback(DutaConversationFragment dutaConversationFragment) {
        conversationFragment = dutaConversationFragment;
    }

    @Override
    public void onSuccess(ChatFastPrashListResponse chatFastPrashListResponse) {

        // A self-group response whose list holds exactly one entry goes to setKaiChangbai; a null
        // list, any other size, or self_group other than 1 goes to setFastPhraseData. Example:
        // self_group 1 with two entries takes the else branch.
        if (chatFastPrashListResponse.data.self_group == 1 && chatFastPrashListResponse.data.list != null && chatFastPrashListResponse.data.list.size() == 1) {
            conversationFragment.setKaiChangbai(chatFastPrashListResponse);
        } else {
            conversationFragment.setFastPhraseData(chatFastPrashListResponse);
        }
    }

    @Override
    public Class<ChatFastPrashListResponse> getResponseType() {
        return ChatFastPrashListResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
    }
}
