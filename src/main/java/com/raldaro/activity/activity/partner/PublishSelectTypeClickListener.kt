/*
 * Opens the type selection screen for a result, passing the activity's current typeList as
 * listData and tagging the request with typeRequestCode for the returned choice.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal class PublishSelectTypeClickListener(private val activity: PublishPartnerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.navigateForResult(
            activity,
            RouteParams("/RouterPathConstants/SelectPartnerTypeActivity").apply {
                listData = activity.typeList
            },
            activity.typeRequestCode,
        )
    }
}
