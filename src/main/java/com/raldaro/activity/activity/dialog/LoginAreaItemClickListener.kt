/*
 * Passes the tapped area's code to the dialog's onclick callback and closes the dialog. When no
 * callback is set, the tap does nothing and the dialog stays open.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.network.response.getAreaCodeListResponse

internal class LoginAreaItemClickListener(private val dialog: SelectLoginAreaDialog) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (SelectLoginAreaDialog.peekOnclick(dialog) != null) {
            // Each adapter item is cast to getAreaCodeListResponse.Data.myList, so an item of
            // another type throws ClassCastException.
            dialog.onclick.invoke((dialog.mAdapter.data.get(i) as getAreaCodeListResponse.Data.myList).code)
            dialog.dismissAllowingStateLoss()
        }
    }
}
