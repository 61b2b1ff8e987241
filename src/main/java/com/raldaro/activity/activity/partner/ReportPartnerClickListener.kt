/*
 * Opens the report dialog for the current group id on the partner detail screen when the view is
 * clicked.
 */
package com.raldaro.activity.activity.partner

import android.view.View

internal class ReportPartnerClickListener(val activity: PartnerDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ReportPartnerDialog.show(activity.supportFragmentManager, activity.groupId)
    }

}
