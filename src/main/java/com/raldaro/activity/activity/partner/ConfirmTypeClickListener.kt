/*
 * Returns the partner type the user selected to the calling screen, or shows a toast asking for
 * one.
 */
package com.raldaro.activity.activity.partner

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.ToastUtils

class ConfirmTypeClickListener(private val activity: SelectPartnerTypeActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Only the first selected item is returned, because return stops the scan and later
        // selections are never reached; with none selected the loop ends and the toast shows.
        activity.typeAdapter.data.forEach {
            if (it.isSelected) {
                val intent = Intent()
                intent.putExtra("data", it)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return
            }
        }
        ToastUtils.showToast("请选择搭子类型")
    }


}
