/*
 * Shows one moment's detail page and lets the user comment on it. initData sends a
 * MomentDetailRequest for the injected momentId and hands the result to DynamicDetailLoadCallback.
 * The close and refresh listeners also receive this activity. Bus events close the page, delete a
 * comment, or update the comment count. Handler messages either bind the input box or stop the
 * refresh spinner.
 */
package com.raldaro.activity.activity.dynamic

import android.os.Message
import app.event.subscriber.EventMessage
import app.core.analytics.Analytics
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.dynamic.comment.CommentEvent
import com.raldaro.activity.activity.dynamic.comment.DeleteCommentEvent
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentManager
import com.raldaro.activity.network.reqeust.MomentDetailRequest
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import app.core.analytics.UmengAnalytics
import kotlinx.android.synthetic.main.activity_dyanmic_detail.*
import kotlin.jvm.JvmField

@Route(path = "/RouterPathConstants/DynamicDetailActivity")
class DynamicDetailActivity : BaseActivity() {

     /**
      * Message codes matched against msg.what in onHandleMessage, so the two values must stay
      * distinct.
      */
     val msgShowInput = 1
    val msgStopRefresh = 2

    // Moment id, injected by ARouter from the "name" extra
    @Autowired(name = "name")
    @JvmField
     var momentId = 0

     /**
      * Read by the send callback in onCommentClick for its id, so it must be non-null before a
      * comment is sent or the forced unwrap throws.
      */
     var dynamicInfo: BaseDynamicInfoResponse? = null
    private val mDataModel by lazy { DynamicCommentManager }


    override fun getLayoutId(): Int {
        return R.layout.activity_dyanmic_detail
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    override fun loadingMessage(): String {
        return "正在发送中"
    }

    override fun isImmersive(): Boolean {
        return true
    }

    fun requestDetail(moment_id: Int) {
        val request = MomentDetailRequest()
        request.moment_id = moment_id
        startTask(request, DynamicDetailLoadCallback(this))
    }

    override fun initData() {
        super.initData()
        requestDetail(momentId)

         title_bar.setLeftIcon(R.drawable.ic_arrow, DetailCloseListener(this))
        title_bar.setCenterText("动态详情")

        refresh_layout.setOnRefreshListener(
            DetailRefreshListener(this)
        )
    }

    override fun onPause() {
        super.onPause()
        UmengAnalytics.onPageEnd("community_photo_details")
    }

    override fun onResume() {
        super.onResume()
        UmengAnalytics.onPageStart("community_photo_details")
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)

        if (event is CountEvent) {
            finish()
        } else if (event is DeleteCommentEvent) {
            dynamic_comment.deleteComment(event.position, event.baseNode)
        } else if (event is CommentEvent) {
            dynamic_item.setTvComments(event.num)
            onCommentClick(false)
        }
    }

    override fun eventName() = "3706"

     /**
      * Binds the input's send action: each send posts the text for dynamicInfo's id through
      * DynamicCommentManager, then clears the box, adds the returned node to the comment list and
      * tracks click 3707.
      */
     fun onCommentClick(show: Boolean) {
        input_view.setupInput {
            mDataModel.addComment(dynamicInfo?.id!!, it!!, { state, childNode ->
                input_view.clearInput()
                dynamic_comment.addComment(1, childNode)

                Analytics.getInstance().trackClick("3707")
            })
        }

        // Only true moves focus to the input; false just re-binds the send action.
        if (show) input_view.getFocus()
    }

    override fun onHandleMessage(msg: Message?) {
        super.onHandleMessage(msg)

        if (msg != null && msg.what == msgShowInput) {
            onCommentClick(false)
        } else if (msg != null && msg.what == msgStopRefresh) {
            refresh_layout.isRefreshing = false
        }
    }

}
