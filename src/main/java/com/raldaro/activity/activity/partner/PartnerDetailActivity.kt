/*
 * Shows one partner group's detail. groupId arrives through ARouter injection, initData sets up
 * the toolbar and calls loadDetail, and loadDetail sends a GroupDetailRequest with a callback
 * holding this activity. The companion's reload and showDetail let outside classes rerun the
 * request or bind a GroupDetailResponse, because loadDetail and bindDetail are private. bindDetail
 * copies the response into views and attaches click listeners that carry the same response.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.analytics.EventBuilder
import app.image.load.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.widget.SquareImageView
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.partner.request.GroupDetailRequest
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import com.raldaro.activity.widget.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlin.jvm.JvmField

@Route(path = "/RouterPathConstants/PartnerDetailActivity")
class PartnerDetailActivity : BaseActivity() {
    @Autowired(name = "name")
    @JvmField
    var groupId: Int = 0

    companion object {
        fun reload(activity: PartnerDetailActivity) {
            activity.loadDetail()
        }

        fun showDetail(activity: PartnerDetailActivity, response: GroupDetailResponse) {
            activity.bindDetail(response)
        }
    }

    override fun eventName(): String {
        return "8010"
    }

    override fun eventValue(): EventBuilder {
        val paramsMap = EventBuilder.create()
        // Reports groupId as text, so 42 becomes "42".
        paramsMap.put("position", groupId.toString())
        return paramsMap
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_partner_detail
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()

        // The toolbar is looked up again for each call; the back icon and right image get
        // listeners holding this activity.
        findViewById<TitleBar>(R.id.toolbar)!!.setCenterText("搭子详情")
        findViewById<TitleBar>(R.id.toolbar)!!.setLeftIcon(R.drawable.title_bar_back_black, ClosePartnerDetailClickListener(this))
        findViewById<TitleBar>(R.id.toolbar)!!.setRightImage2(R.drawable._n, ReportPartnerClickListener(this))

        // Runs once the toolbar is set up; reload calls the same method later.
        loadDetail()
    }

    private fun loadDetail() {
        val request = GroupDetailRequest()
        request.group_id = groupId
        startTask(request, PartnerDetailCallback(this))
    }

    /**
     * Shows the label only for a positive sort, hides the signup count when apply_count is 0, and
     * uses a fallback text for an empty pay_type; the other texts are copied straight from
     * response.data and its user_info.
     */
    private fun bindDetail(response: GroupDetailResponse) {
        // iv_lab
        if(response.data.sort <= 0) findViewById<ImageView>(R.id.iv_lab)!!.visibility = View.GONE
        else findViewById<ImageView>(R.id.iv_lab)!!.visibility = View.VISIBLE

        // tv_bm
        if(response.data.apply_count == 0) findViewById<TextView>(R.id.tv_bm)!!.visibility = View.GONE
        // The text is set even when the view is hidden, so apply_count 3 gives 已有3人报名.
        findViewById<TextView>(R.id.tv_bm)!!.text = "已有${response.data.apply_count}人报名"

        // tv_type
        findViewById<ShapeTextView>(R.id.tv_type)!!.text = "【${response.data.type_name}】"

        // tv_title
        findViewById<TextView>(R.id.tv_title)!!.text = "【${response.data.type_name}】   ${response.data.content}"

        // tv_location
        findViewById<TextView>(R.id.tv_location)!!.text = response.data.city_name

        // tv_date
        findViewById<TextView>(R.id.tv_date)!!.text = response.data.date_type

        // tv_pay_type1
        findViewById<TextView>(R.id.tv_pay_type1)!!.text = if(response.data.pay_type == "") "无" else response.data.pay_type

        // iv_cover
        ImageLoader.load(findViewById<SquareImageView>(R.id.iv_cover), response.data.cover_url)

        // iv_avatar
        ImageLoader.load(findViewById<QMUIRadiusImageView2>(R.id.iv_avatar), response.data.user_info.avatar_url)

        // tv_name
        findViewById<TextView>(R.id.tv_name)!!.text = response.data.user_info.nickname

        // sex
        findViewById<ShapeTextView>(R.id.sex)!!.text = response.data.user_info.age.toString()
        // The age goes in as text, while sex 0 marks the view selected so its selected-state
        // styling applies; any other value clears it.
        findViewById<ShapeTextView>(R.id.sex)!!.isSelected = response.data.user_info.sex == 0

        // tv_partner
        findViewById<TextView>(R.id.tv_partner)!!.text = response.data.button
        // Status -1 leaves ll_partner and the icon as they were. Status 0 enables the join button
        // with its drawable and icon. Every other status greys the button out and clears the icon
        // with resource 0.
        if(response.data.apply_status != -1) {
            when (response.data.apply_status) {
                0 -> {
                    findViewById<LinearLayout>(R.id.ll_partner)!!.setBackgroundResource(R.drawable.dzxq_sqzdz_button)
                    findViewById<LinearLayout>(R.id.ll_partner)!!.isEnabled = true
                    findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(R.drawable.ic_partner_sqjr)
                }
                else -> {
                    findViewById<LinearLayout>(R.id.ll_partner)!!.setBackgroundResource(R.drawable.shape_round_c2c1c6)
                    // A disabled view does not run its click listener on taps, so the
                    // JoinGroupClickListener set below does not fire in this state.
                    findViewById<LinearLayout>(R.id.ll_partner)!!.isEnabled = false
                    findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(0)
                }
            }
        }

        // event handler
        findViewById<ShapeTextView>(R.id.tv_chat)!!.setOnClickListener(ContactOwnerClickListener(this, response))
        // Listeners are replaced on every bind, so they always hold the latest response.
        findViewById<QMUIRadiusImageView2>(R.id.iv_avatar)!!.setOnClickListener(UserDetailClickListener(response))
        findViewById<LinearLayout>(R.id.ll_partner)!!.setOnClickListener(JoinGroupClickListener(this, response))
    }
}
