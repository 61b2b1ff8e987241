/*
 * Bottom-sheet dialog that offers one action on a partner group, either a report entry or a delete
 * entry, chosen by showDeleteOption. The show helper creates it with the group id and displays it.
 * onDialogCreated then sizes the window, fills the list and hands item clicks to
 * ReportItemClickListener. Report options can be fetched through loadOptions and a report sent
 * through sendReport, both via HttpClientFactory with callbacks that receive the dialog.
 */
package com.raldaro.activity.activity.partner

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
import com.raldaro.activity.activity.dynamic.DynamicBottomRvAdapter
import com.raldaro.activity.activity.partner.request.GroupReportRequest
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.EmptyRequest

class ReportPartnerDialog : RootDialogFragment() {

    /**
     * Lazy, so the list and the companion's getAdapter accessor share one adapter instance.
     */
    private val adapter: DynamicBottomRvAdapter by lazy { DynamicBottomRvAdapter() }

    /**
     * The group the report is filed against; show sets it before the dialog appears, otherwise it
     * stays 0.
     */
    var groupId: Int = 0

    private var showDeleteOption: Boolean = false

    private var reportItems: ArrayList<String> = arrayListOf("举报")
    private var deleteItems: ArrayList<String> = arrayListOf("删除")

    /**
     * Exposed to other classes through the companion's getItemList.
     */
    internal var reportOptions: MutableList<String> = ArrayList()

    private var fragmentManager: FragmentManager? = null

    override fun layoutId() = R.layout.dialog_report_dynamic

    override fun setStyle(style: Int, theme: Int) {
        // Ignores the style and theme passed in and always applies the bottom_dialog style.
        super.setStyle(0, R.style.bottom_dialog)
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        dialog?.let {
            // Without a window there is nothing to size, so the layout step is skipped.
            val window = it.window ?: return@let
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            window.setGravity(Gravity.BOTTOM)
        }
        val recyclerView = dialog?.findViewById<RecyclerView>(R.id.rv_list)
        recyclerView?.let {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }
        // Only one single-entry list is shown: the delete list when showDeleteOption is true,
        // otherwise the report list.
        if(showDeleteOption)
            adapter.setNewData(deleteItems)
        else adapter.setNewData(reportItems)
        adapter.setOnItemClickListener(ReportItemClickListener(this))
        dialog?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(DismissDialogClickListener(this))
    }

    fun loadOptions() {
        HttpClientFactory.request(EmptyRequest(ApiUrls.MomentApi.momentReportOption), ReportTopicCallback(this))
    }

    fun sendReport(content: String) {
        val request = GroupReportRequest()
        request.content = content
        // groupId comes from show, so a dialog built any other way reports against 0.
        request.group_id = groupId
        HttpClientFactory.request(request, ReportSuccessCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getItemList(dialog: ReportPartnerDialog): MutableList<String> = dialog.reportOptions

        fun getAdapter(dialog: ReportPartnerDialog): DynamicBottomRvAdapter = dialog.adapter

        fun show(fm: FragmentManager, i: Int) {
            val dialog = ReportPartnerDialog()
            dialog.groupId = i
            dialog.fragmentManager = fm
            // The class's simple name serves as the fragment tag.
            dialog.show(fm, ReportPartnerDialog::class.java.simpleName)
        }
    }
}
