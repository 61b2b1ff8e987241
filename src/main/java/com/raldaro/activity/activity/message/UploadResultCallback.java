/*
 * Callback for an upload request from the conversation fragment: on success it hides the
 * fast-phrase list if it is visible and logs the result, while failures are ignored.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import app.network.ResponseCallback;
import app.util.Logger;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class UploadResultCallback implements ResponseCallback<BaseResponse> {
    final DutaConversationFragment conversationFragment;

    UploadResultCallback(DutaConversationFragment dutaConversationFragment) {
        conversationFragment = dutaConversationFragment;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // Only a VISIBLE list is changed; an INVISIBLE or already GONE list is left as it is.
        if (conversationFragment.mFastList.getVisibility() == View.VISIBLE) {
            conversationFragment.mFastList.setVisibility(View.GONE);
        }
        Logger.log("上传成功");
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
    }
}
