/*
 * Handles the publish result. A failure, or a response with data, hides the loading dialog and
 * clears submitting so the user can publish again. A permission with iconType 101 opens the coin
 * charge dialog and stops there. Otherwise, only when PermissionHelper returns true does the toast
 * or tracking run, the two events get posted and the activity finish.
 */
package com.raldaro.activity.activity.dynamic

import app.core.analytics.Analytics as EventTracker
import app.network.ResponseCallback
import app.util.ToastUtils as ToastUtil
import com.raldaro.activity.activity.detail.ActionEvent as DetailActionEvent
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog
import com.raldaro.activity.network.response.DynamicPublishResponse
import com.raldaro.activity.utils.PermissionHelper
import network.callback.RequestSender

class PublishResponseCallback(
    private val activity: PublishDynamicActivity,
) : ResponseCallback<DynamicPublishResponse> {
    override fun onFailure(
        throwable: Throwable,
        errorData: RequestSender.ApiResult,
    ) {
        activity.submitting = false
        activity.hideLoadingDialog()
    }

    override fun onSuccess(response: DynamicPublishResponse?) {
        // With a null response or null data, nothing runs, so the loading dialog and submitting
        // flag stay as they are.
        response?.data?.run {
            activity.hideLoadingDialog()
            activity.submitting = false
            val permission = this.permission
            if (permission?.iconType == 101) {
                val im = activity.supportFragmentManager
                // The third argument is true only when the permission has exactly two contents
                // entries.
                DuCoinChargeDialog.show(im, false, permission.contents.size == 2)
                return
            }
            val checker = PermissionHelper.getInstance().checkAndShowPermissionDialog(activity, this.permission, 0, "")
            if (checker) {
                if (activity.mediaType == 2) {
                    ToastUtil.showToast("动态发布成功，复审通过后即可展示")
                    EventTracker.getInstance().trackShow("3705")
                } else {
                    EventTracker.getInstance().trackClick("3702")
                }
                activity.postEvent(DetailActionEvent(DetailActionEvent.TYPE_SECOND))
                activity.postEvent(DynamicPageState(this.box_id))
                activity.finish()
            }
        }
    }

    override fun getResponseType(): Class<DynamicPublishResponse> {
        return DynamicPublishResponse::class.java
    }
}
