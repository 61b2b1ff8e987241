/*
 * Opens the tag selection screen for interests in RegisterStep2Fragment and expects the chosen
 * tags back as a result for the fragment.
 */
package com.raldaro.activity.activity.profile

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.utils.ParameterManager

/**
 * Click listener for interest item in RegisterStep2Fragment, navigates to tag selection.
 */
internal class InterestClickListener(
    private val fragment: RegisterStep2Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val routeParams = RouteParams("/RouterPathConstants/TagSelectActivity")
        routeParams.nameParam = "兴趣爱好"
        // The options are a new list copied from the interest parameters.
        routeParams.listData = ArrayList(ParameterManager.getInstance().getParameters().data.interest)
        routeParams.data = "可最多选3项，请认真选择方便为你匹配个性化的内容~"
        // The current interest value from the request is passed along through the from field.
        routeParams.from = fragment.completeRequest.interest
        // The result returns to the fragment under fragment.requestCode, so its result handling
        // must check the same code.
        Router.navigateForResult(fragment, routeParams, fragment.requestCode)
    }
}
