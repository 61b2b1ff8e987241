/*
 * Routes a banner tap by its type. "web" opens the web activity route and passes the banner path
 * as its name parameter. "app" uses the path itself as the route. Any other type does nothing.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.DynamicBannerResponse

class BannerClickListener(val data: DynamicBannerResponse.Data.ListData) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (data.type == "web") {
            val param = RouteParams("/RouterPathConstants/WebActivity")
            param.nameParam = data.path
            Router.navigate(param)
        } else if (data.type == "app") {
            Router.navigate(RouteParams(data.path))
        }
    }
}
