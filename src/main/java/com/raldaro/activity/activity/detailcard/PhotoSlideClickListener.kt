/*
 * Opens the user photo screen from a banner image and then logs a click event whose id depends on
 * the adapter's type. Navigation is requested before tracking, and the navigation parameters stay
 * the same for every banner position.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import app.core.analytics.Analytics
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.activity.dynamic.DynamicBannerAdapter
import com.raldaro.activity.network.response.AlumListResponse
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

internal class PhotoSlideClickListener(
    private val adapter: UserMaleDetailBannerAdapter,
    private val position: Int,
    private val holder: DynamicBannerAdapter.BannerViewHolder,
    private val item: AlumListResponse.ItemData,
    private val view: QMUIRadiusImageView2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = RouteParams("/RouterPathConstants/UserPhotoActivity")
        activity.intParam1 = 1
        Router.navigate(activity)
        // Adapter type 1 logs event 8003; any other type value logs 8002.
        if (adapter.type == 1) {
            Analytics.getInstance().trackClick("8003")
        } else {
            Analytics.getInstance().trackClick("8002")
        }
    }
}
