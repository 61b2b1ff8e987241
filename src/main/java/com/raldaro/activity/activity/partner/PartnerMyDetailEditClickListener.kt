/*
 * Opens the partner edit screen with the activity's groupId as nameParam; the id is read at click
 * time, so a groupId set after the listener was built is still passed.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

internal class PartnerMyDetailEditClickListener(activity: PartnerMyDetailActivity) : View.OnClickListener {
    private val activity: PartnerMyDetailActivity = activity
    override fun onClick(v: View?) {
        Router.navigate(
            RouteParams("/RouterPathConstants/EditPartnerActivity").apply {
                nameParam = this@PartnerMyDetailEditClickListener.activity.groupId
            },
        )
    }
}
