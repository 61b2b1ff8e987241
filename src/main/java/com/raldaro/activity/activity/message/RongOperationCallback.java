/*
 * Rong IM operation callback constructed with a PartnerApplyCallback owner; both its success and
 * error handlers have empty bodies.
 */
package com.raldaro.activity.activity.message;

import io.rong.imlib.RongIMClient;

class RongOperationCallback extends RongIMClient.OperationCallback {
    final PartnerApplyCallback owner;

    RongOperationCallback(PartnerApplyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
