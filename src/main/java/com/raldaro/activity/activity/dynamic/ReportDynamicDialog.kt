/*
 * A bottom sheet listing one action for a moment: delete when the signed-in user owns it, report
 * otherwise. show stores the owner's userId, the momentId and the FragmentManager before display.
 * onDialogCreated builds the list and its listeners, and those listeners call back into the
 * request methods here, each of which hands this dialog to its response callback.
 */
package com.raldaro.activity.activity.dynamic

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.HttpClientFactory
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.DynamicDeleteRequest
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.reqeust.ReportDynamicRequest
import com.raldaro.activity.utils.UserSessionManager

/*
 * 列表弹窗
 */
class ReportDynamicDialog : RootDialogFragment() {

    internal val mAdapter by lazy { DynamicBottomRvAdapter() }
    private val reportOptions = arrayListOf("举报")
    private val deleteOptions = arrayListOf("删除")
    internal var selectedItems: MutableList<String>
    internal var momentId: Int = 0
    private var isSelf: Boolean = false
    internal var userId: Int = 0
    /**
     * Kept so the delete confirmation can still be shown after this dialog has dismissed itself.
     */
    internal var fragmentManager: FragmentManager? = null

    companion object {

        fun show(fm: FragmentManager, userId: Int, momentId: Int) {
            val dialog = ReportDynamicDialog()
            dialog.userId = userId
            dialog.momentId = momentId
            dialog.fragmentManager = fm
            dialog.show(fm, ReportDynamicDialog::class.java.simpleName)
        }
    }
    init {
        selectedItems = ArrayList()
    }
    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        (dialog?.window)?.let {
            val wl = it.attributes
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wl
            it.setGravity(Gravity.BOTTOM)
        }
        // Ownership is decided when the dialog is created, and userId stays 0 unless show set it.
        isSelf = UserSessionManager.getInstance().getUserId() == userId
        dialog?.findViewById<RecyclerView>(R.id.rv_list)?.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        // The adapter gets exactly one option: 删除 for the owner and 举报 for everyone else.
        if(isSelf) {
            mAdapter.setNewData(deleteOptions)
        }else{
            mAdapter.setNewData(reportOptions)
        }
        mAdapter.setOnItemClickListener(ReportItemClickListener(this))

        dialog?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(ReportDialogCloseListener(this))
    }
    override fun layoutId()=R.layout.dialog_report_dynamic

    /**
     * Ignores the arguments and always applies STYLE_NORMAL with the bottom_dialog theme.
     */
    override fun setStyle(style: Int, theme: Int) {
        super.setStyle(STYLE_NORMAL, R.style.bottom_dialog)
    }

    /**
     * Fetches the report option list from momentReportOption, and ReportTopicListCallback receives
     * the result along with this dialog.
     */
    internal fun showDeleteConfirmDialog() {
        val request = EmptyRequest(ApiUrls.MomentApi.momentReportOption)
        HttpClientFactory.request(request, ReportTopicListCallback(this))
    }

    /**
     * Deletes the moment identified by momentId, and DeleteDynamicCallback handles the response.
     */
    internal fun requestDeleteDynamic() {
        val request = DynamicDeleteRequest()
        request.id = momentId
        HttpClientFactory.request(request, DeleteDynamicCallback(this))
    }

    /*
     * 确定删除弹窗
     */
    internal fun showDeleteConfirmDialog2() {
        // This sheet is dismissed first, allowing state loss, so the confirmation replaces it. The
        // stored fragmentManager is used because this dialog is going away.
        dismissAllowingStateLoss()
        CommonDialog.showWithButtons(
            fragmentManager,ReportDialogListener(this),"确定删除此动态?","取消","确定"
        )
    }

    /**
     * Sends the chosen report text together with momentId, and ReportResponseCallback handles the
     * reply.
     */
    internal fun requestReportDynamic(content: String) {
        val request = ReportDynamicRequest()
        request.content = content
        request.moment_id = momentId
        HttpClientFactory.request(request, ReportResponseCallback(this))
    }

}
