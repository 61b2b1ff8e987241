/*
 * Dialog callback that, when the user confirms, builds a delete request for the fragment's current
 * item and starts it through the fragment, with DeleteResponseCallback handling the reply.
 */
package com.raldaro.activity.activity.preview;

import app.util.AppUtils;

import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.network.reqeust.DeleteFileRequest;

class DeleteConfirmListener implements CommonDialog.ActionCallback {
    final UrlVideoFragment fragment;

    DeleteConfirmListener(UrlVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void next() {
        DeleteFileRequest request = new DeleteFileRequest();
        request.item_ids.add(fragment.item.itemId);
        // cancel_confirmed is 1 when AppUtils.isOne accepts the item's isSelf value, and 0
        // otherwise.
        request.cancel_confirmed = AppUtils.isOne(this.fragment.item.isSelf) ? 1 : 0;
        fragment.startTask(request, new DeleteResponseCallback(this));
    }

    @Override
    public void close() {
    }
}
