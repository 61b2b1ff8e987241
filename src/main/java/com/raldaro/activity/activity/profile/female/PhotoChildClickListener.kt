/*
 * Handles grid child clicks: delete removes that photo, and a tap on an empty slot opens the
 * picker for a result.
 */
package com.raldaro.activity.activity.profile.female

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R

internal class PhotoChildClickListener(private val fragment: AddFemaleMorePhotoFragment) : OnItemChildClickListener {
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (view.id == R.id.delete) {
            fragment.removePhoto(i)
        } else if (fragment.countUploadedPhotos() <= i) {
            val params = RouteParams("/RouterPathConstants/SelectPicClipActivity")
            params.checked = false
            // Sends 21 minus the filled count, e.g. 18 when three photos are filled.
            params.nameParam = 21 - fragment.countUploadedPhotos()
            Router.navigateForResult(fragment, params, fragment.pickRequestCode)
        }
    }
}
