/*
 * A stateless singleton click listener that opens the customer service screen by passing its route
 * path to the router.
 */
package com.raldaro.activity.activity

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router

// 客服点击监听
internal object CustomServiceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.navigate(RouteParams("/RouterPathConstants/CustomServiceActivity"))
    }
}
