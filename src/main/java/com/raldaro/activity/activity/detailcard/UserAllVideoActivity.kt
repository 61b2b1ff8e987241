/*
 * Shows one user's videos in a ViewPager. ARouter fills videoList from the "list_data" extra, and
 * the lazy adapter passes it to UserAllVideoVpAdapter, whose single page is a video-mode
 * UserPhotoFragment. The tab layout is hidden, and the adapter has only that one page.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.response.AlumListResponse
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_user_photo_main.*

@Route(path = "/RouterPathConstants/UserAllVideoActivity")
class UserAllVideoActivity : BaseActivity() {
    @Autowired(name = "list_data")
    @JvmField
    var videoList: ArrayList<AlumListResponse.ItemData>? = null

    // Lazy, so videoList is read only when initData first assigns the adapter; it may still be
    // null at that point.
    private val mAdapter: UserAllVideoVpAdapter by lazy {
        UserAllVideoVpAdapter(
            supportFragmentManager,
            videoList
        )
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_photo_main
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        title_bar.setCenterText("TA的视频")
        title_bar.setLeftIcon(R.drawable.ic_arrow, VideoCloseClickListener(this))
        tab_layout.visibility = View.GONE
        viewpager.adapter = mAdapter
    }
}
