/*
 * Handles the reply to the delete request started by DeleteConfirmListener, and finishes that
 * listener's fragment when the request succeeds.
 */
package com.raldaro.activity.activity.preview;

import app.network.ResponseCallback;

import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class DeleteResponseCallback implements ResponseCallback<BaseResponse> {
    final DeleteConfirmListener owner;

    DeleteResponseCallback(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult apiResult) {

    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The fragment is reached through the owning listener, so this callback needs no reference
        // of its own.
        this.owner.fragment.finish();
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
