/*
 * Routes taps in the report dialog by the tapped text: 举报 and 删除 open the two confirm dialogs, and
 * any other entry is sent as the report reason.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class ReportItemClickListener(
    private val dialog: ReportDynamicDialog,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val value =adapter.data[position]
        if (value== "举报"){
            dialog.showDeleteConfirmDialog()
        }else if (value =="删除") {
            dialog.showDeleteConfirmDialog2()
        }else{
            // This reads mAdapter rather than adapter, so both must hold the same list.
            dialog.requestReportDynamic(dialog.mAdapter.data[position] as String)
        }
    }
}
