/*
 * Hosts the album screen reached by the route path: a title bar whose left icon closes it, and a
 * SmartTabLayout bound to a ViewPager. The pager's adapter gets the fragment manager and the full
 * item list. The UnreadBadgeTabProvider draws the tabs and is told which tab is selected, starting
 * at 0 and then on every page change.
 */
package com.raldaro.activity.activity.detail

import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.detail.adapter.UserPhotoMianVpAdapter
import com.raldaro.activity.activity.dynamic.UnreadBadgeTabProvider
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.widget.CustomViewPage
import com.raldaro.activity.widget.TitleBar
import com.ogaclejapan.smarttablayout.SmartTabLayout

@Route(path = "/RouterPathConstants/UserPhotoMainActivity")
class UserPhotoMainActivity : BaseActivity() {

    /**
     * 全部数据列表
     */
    @JvmField
    @Autowired(name = "list_data")
    var listData: ArrayList<AlumListResponse.ItemData>? = null


    private val provider by lazy { UnreadBadgeTabProvider() }

    private lateinit var adapter: UserPhotoMianVpAdapter

    override fun isImmersive(): Boolean {
        return true;
    }

    override fun initData() {
        super.initData()

        val titleBar= findViewById<TitleBar>(R.id.title_bar)!!
        titleBar.setCenterText("TA的相册")
        titleBar.setLeftIcon(R.drawable.ic_arrow) {
            finish()
        }

        val tabLayout = findViewById<SmartTabLayout>(R.id.tab_layout)!!
        // Set before setViewPager, which builds the tab views from this provider.
        tabLayout.setCustomTabView(provider)

        adapter = UserPhotoMianVpAdapter(supportFragmentManager, listData);
        val vp = findViewById<CustomViewPage>(R.id.viewpager)!!
        vp.adapter = adapter
        tabLayout.setViewPager(findViewById<CustomViewPage>(R.id.viewpager))

        // ViewPager reports no onPageSelected for its first page, so tab 0 is marked here.
        provider.selectTab(0)
        tabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                provider.selectTab(position)
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_photo_main
    }

}
