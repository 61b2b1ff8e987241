/*
 * Handles a tap on a plan row. It makes that row the only selected plan, passes its id to the
 * activity, shows the balance row only when the balance covers the price, and puts the price on
 * the pay button.
 */
package com.raldaro.activity.activity

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.R
import com.qmuiteam.qmui.layout.QMUIButton

internal class GoodItemClickListener(
    private val activity: VipNewActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        for (ad in activity.getAdapter().data) {
            ad.isSelected = false
        }
        activity.getAdapter().data[position].isSelected = true
        // 同步当前选中套餐ID
        activity.setSelectedId(activity.getAdapter().data[position].id)

        // A price equal to the balance still shows the balance row.
        if (activity.getAdapter().data[position].price <= activity.balance) {
            activity.findViewById<LinearLayout>(R.id.yue)!!.visibility = View.VISIBLE
        } else {
            activity.findViewById<LinearLayout>(R.id.yue)!!.visibility = View.GONE
        }

        activity.findViewById<QMUIButton>(R.id.ljopen)!!.text =
            "￥${activity.formatPrice(activity.getAdapter().data[position].price.toDouble())}立即开通"

        // All rows are redrawn so the previously selected row clears as well.
        activity.getAdapter().notifyDataSetChanged()
    }
}
