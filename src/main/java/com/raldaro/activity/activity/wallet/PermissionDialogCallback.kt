/*
 * Shows the permission dialog built from the recruit apply reply. It holds the
 * DutaChaterRequestListener that sent the request and reaches the activity through it. The
 * response, possibly null, is passed to PermissionHelper unchanged, along with 0 and true.
 */
package com.raldaro.activity.activity.wallet

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.UserPermissionDialogResponse
import com.raldaro.activity.utils.PermissionHelper

class PermissionDialogCallback(private val adapter: DutaChaterRequestListener) : ResponseCallback<UserPermissionDialogResponse> {
    override fun onSuccess(data: UserPermissionDialogResponse?) {
        PermissionHelper.getInstance().showPermissionDialog(adapter.activity, data, 0, true)
    }

    override fun getResponseType(): Class<UserPermissionDialogResponse> {
        return UserPermissionDialogResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
    }
}
