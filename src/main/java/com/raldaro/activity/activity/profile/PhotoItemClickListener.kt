/*
 * Routes child clicks on the step-four photo list: the delete view removes that image, and a tap
 * at or past the uploaded count opens the picture picker.
 */
package com.raldaro.activity.activity.profile

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R

internal class PhotoItemClickListener(private val fragment: RegisterStep4Fragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.delete) {
            fragment.removeImage(position)
        } else {
            // Positions below countUploadedImages() are uploaded photos, so tapping them does
            // nothing.
            if (fragment.countUploadedImages() <= position) {
                val params = RouteParams("/RouterPathConstants/SelectPicClipActivity")
                params.checked = false
                // With 3 uploaded images, nameParam is 18.
                params.nameParam = (21 - fragment.countUploadedImages())
                Router.navigate(fragment, params, fragment.requestCode)
            }
        }
    }
}
