/*
 * Opens the image upload screen for a result with checked false and nameParam 11, and tags the
 * request with the activity's requestCodeCover so the result comes back under that code.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal class EditPartnerImageClickListener(private val activity: EditPartnerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.navigateForResult(
            activity,
            RouteParams("/RouterPathConstants/UploadImageActivity").apply {
                checked = false
                nameParam = 11
            },
            this.activity.requestCodeCover,
        )
    }
}
