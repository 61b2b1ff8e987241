/*
 * Runs both steps of the report dialog in one list: tapping the report entry loads the reason
 * options, and tapping any other entry sends that text as the report.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class ReportItemClickListener(private val dialog: ReportPartnerDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.data[position] == "举报") {
            this.dialog.loadOptions()
        } else {
            // The reason text is read from the dialog's own adapter at the same index.
            dialog.sendReport(ReportPartnerDialog.getAdapter(dialog).data[position] as String)
        }
    }
}
