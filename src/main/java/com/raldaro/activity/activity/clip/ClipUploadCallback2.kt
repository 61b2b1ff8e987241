/*
 * Handles the server reply for one clip upload step of a DcimClipDialog. Both outcomes first
 * dismiss the dialog's loading dialog. Success advances the dialog's shared currentIndex, then
 * either clips the next item or closes the dialog and routes to MainActivity. Failure stops after
 * the dismiss, so the index is left unchanged and no further item starts.
 */
package com.raldaro.activity.activity.clip

import android.graphics.Bitmap
import app.network.ResponseCallback
import network.callback.RequestSender
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.activity.MainActivity
import com.raldaro.activity.network.response.BaseResponse

class ClipUploadCallback2 internal constructor(
    private val dialog: DcimClipDialog,
    private val imagePath: String,
    private val bitmap: Bitmap
) : ResponseCallback<BaseResponse> {
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse?) {

        val loadingDialog = DcimClipDialog.getLoadingDialog(dialog)
        loadingDialog?.dismissAllowingStateLoss()
        // The index is raised before the check: with 3 items, a value of 2 becomes 3 and clips
        // item 2, while 3 becomes 4 and ends the sequence.
        var currentIndex = dialog.currentIndex
        currentIndex++;
        dialog.currentIndex = currentIndex
        // All items handled: close the dialog and go to the last tab of the main screen
        if (dialog.currentIndex > dialog.clipData.list.size) {
            dialog.dismissAllowingStateLoss()

            val params = RouteParams("/RouterPathConstants/MainActivity")
            val activity = dialog.activity
            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                val tab = mainActivity.tabLayout
                val itemCount = tab.tabCount
                // Selects the last tab, so 5 tabs give 4; a host that is not MainActivity
                // navigates without a tab.
                params.nameParam = itemCount - 1
            }
            Router.navigate(params)
        } else {
            DcimClipDialog.clipItemAt(dialog, dialog.currentIndex - 1)
        }
    }

    override fun onFailure(e: Throwable?, apiResult: RequestSender.ApiResult?) {
        val loadingDialog = DcimClipDialog.getLoadingDialog(dialog)
        loadingDialog?.dismissAllowingStateLoss()
    }

}
