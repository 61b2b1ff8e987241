/*
 * Handles the share request the dialog starts when it is created. On success it copies the
 * response's title, url and content into the fields the share handlers read. On failure it
 * dismisses the dialog. getResponseType tells the network layer which class to parse the reply
 * into.
 */
package com.raldaro.activity.activity.share;

import com.raldaro.activity.network.response.ShareResponse;

import app.network.ResponseCallback;
import network.callback.RequestSender;

class ShareResponseCallback implements ResponseCallback<ShareResponse> {
    final ShareDialogFragment fragment;

    ShareResponseCallback(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShareResponse response) {
        this.fragment.shareTitle = response.data.title;
        this.fragment.shareUrl = response.data.url;
        this.fragment.shareSummary = response.data.content;
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult apiResult) {
        // dismissAllowingStateLoss avoids the exception that dismiss throws when the failure
        // arrives after the fragment's state has been saved.
        this.fragment.dismissAllowingStateLoss();
    }

    @Override
    public Class<ShareResponse> getResponseType() {
        return ShareResponse.class;
    }
}
