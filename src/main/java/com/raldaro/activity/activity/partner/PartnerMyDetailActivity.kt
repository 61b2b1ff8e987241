/*
 * Shows a partner group owned by the current user, together with its applicants. onResume requests
 * the group detail on every return to the foreground, and bindGroupDetail writes a detail response
 * into the header views. The applicant list is paged through requestApplyList using pageIndex and
 * a fixed page size of 20, with paging driven by the adapter's load-more listener. auditApply
 * sends one applicant's status to the server. The listener and callback classes are each given
 * this activity and reach its internal members.
 */
package com.raldaro.activity.activity.partner

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.partner.request.GroupApplyListRequest
import com.raldaro.activity.activity.partner.request.GroupAuditRequest
import com.raldaro.activity.activity.partner.request.GroupDetailRequest
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.EmptyPageView
import app.network.HttpClientFactory
import app.util.DensityUtil
import app.image.load.ImageLoader
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/PartnerMyDetailActivity")
class PartnerMyDetailActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "name")
    var groupId: Int = 0 // 组局ID
    /**
     * Page numbers start at 1. requestApplyList sends whatever value this holds, so the code that
     * advances or resets it decides which page is fetched.
     */
    internal var pageIndex: Int = 1
    /**
     * Created lazily, on its first access in initData.
     */
    internal val mApplyAdapter: MyPartnerApplyListAdapter by lazy { MyPartnerApplyListAdapter() }
    internal var groupDetail: GroupDetailResponse? = null

    override fun getLayoutId(): Int = R.layout.activity_partner_detail_my

    override fun isImmersive(): Boolean = true

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.toolbar)!!.setCenterText("搭子详情")
        findViewById<TitleBar>(R.id.toolbar)!!.setLeftIcon(R.drawable.title_bar_back_black, FinishClickListener(this))
        findViewById<TitleBar>(R.id.toolbar)!!.setRightImage2(R.drawable.ic_dz_edit, PartnerMyDetailEditClickListener(this))

        // 首次进入时显示引导，并标记为已显示
        if (!UserSessionManager.getInstance().isPartnerDetailGuideShown) {
            // The flag is set before the guide appears, so the guide is shown at most once, even
            // if the user leaves partway through it.
            UserSessionManager.getInstance().markPartnerDetailGuideShown()
            findViewById<FrameLayout>(R.id.fl_guide1)!!.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_guide1)!!.setOnClickListener(GuideNextClickListener(this))
            // Only the first guide overlay is made visible here; the second overlay only receives
            // its click handler.
            findViewById<FrameLayout>(R.id.fl_guide2)!!.setOnClickListener(HideGuide2ClickListener(this))
        }

        // The load-more module calls this listener when the list is scrolled to its end, which is
        // how pages after the first are requested.
        mApplyAdapter.loadMoreModule.setOnLoadMoreListener(
            PartnerMyDetailLoadMoreListener(this)
        )
        mApplyAdapter.setOnItemChildClickListener(PartnerMyDetailChildClickListener(this))
        findViewById<RecyclerView>(R.id.rv_partner)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_partner)!!.adapter = mApplyAdapter

        //设置空页面
        val emptyView = EmptyPageView(this)
            .setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, null)
            .setEmptyText("暂无组搭")
            .show()
        // The adapter shows this view whenever it holds no items; this empty type offers no retry.
        mApplyAdapter.setEmptyView(emptyView)

        findViewById<TextView>(R.id.tv_close)!!.setOnClickListener(CloseGroupClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means the header shows current data whenever the user returns
        // to this screen.
        requestGroupDetail()
    }

    private fun requestGroupDetail() {
        val request = GroupDetailRequest()
        request.group_id = groupId
        startTask(request, GroupDetailCallback(this))
    }

    internal fun bindGroupDetail(response: GroupDetailResponse) {
        // A sort value of 0 or below hides the label icon; for example, sort 3 shows it.
        if (response.data.sort <= 0) {
            findViewById<ImageView>(R.id.iv_lab)!!.visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_lab)!!.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_close)!!.text = response.data.button
        // A status of -1 disables the close button and replaces the status text.
        if (response.data.status == -1) {
            // 已组成搭子，关闭按钮不可用
            findViewById<TextView>(R.id.tv_close)!!.isEnabled = false //设置是否可用
            findViewById<TextView>(R.id.tv_status)!!.text = "已组搭子"
        }
        if (response.data.apply_count == 0) {
            findViewById<TextView>(R.id.tv_bm)!!.visibility = View.GONE
        }
        // The text is set even when the view is hidden; for example, apply_count 3 gives "已有3人报名".
        findViewById<TextView>(R.id.tv_bm)!!.text = "已有" + response.data.apply_count + "人报名"
        findViewById<TextView>(R.id.tv_type)!!.text = "【" + response.data.type_name + "】"
        findViewById<TextView>(R.id.tv_title)!!.text = "【" + response.data.type_name + "】   " + response.data.content
        findViewById<TextView>(R.id.tv_location)!!.text = response.data.city_name
        findViewById<TextView>(R.id.tv_date)!!.text = response.data.date_type
        // An empty pay_type is shown as "无" rather than as blank text.
        findViewById<TextView>(R.id.tv_pay_type1)!!.text = if (response.data.pay_type == "") "无" else response.data.pay_type
        ImageLoader.load(findViewById<ImageView>(R.id.iv_cover)!!, response.data.cover_url)
    }

    internal fun requestApplyList() {
        val request = GroupApplyListRequest()
        request.pageIndex = pageIndex
        request.pageSize = 20
        request.group_id = groupId
        startTask(request, PartnerApplyCallback(this))
    }

    /**
     * Both status and targetUid are sent unchanged; the caller chooses the status value.
     */
    fun auditApply(status: Int, targetUid: Int) {
        val request = GroupAuditRequest()
        request.group_id = groupId
        request.target_uid = targetUid
        request.status = status
        HttpClientFactory.request(request, PartnerMyDetailCallback(this))
    }

}
