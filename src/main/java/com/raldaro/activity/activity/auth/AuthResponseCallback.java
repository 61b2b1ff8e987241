/*
 * Finishes ConfirmPhotoActivity once its request returns, first announcing the outcome as an
 * AuthResult: type 1 when the action was "save", type 2 for any other action, and a sticky type 2
 * on failure.
 */
package com.raldaro.activity.activity.auth;

import android.text.TextUtils;

import app.event.EventDispatcher;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.BaseResponse;

class AuthResponseCallback implements ResponseCallback<BaseResponse> {
    final ConfirmPhotoActivity activity;

    final String action;

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }

    AuthResponseCallback(ConfirmPhotoActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // TextUtils.equals accepts null, so a null action falls through to type 2.
        if (TextUtils.equals(this.action, "save")) {
            this.activity.postEvent(new AuthResult(1));
        } else {
            this.activity.postEvent(new AuthResult(2));
        }
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
        // Failure posts through EventDispatcher directly rather than through the activity.
        EventDispatcher.postSticky(new AuthResult(2));
        this.activity.finish();
    }
}
