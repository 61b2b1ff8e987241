/*
 * Shows one string per row of item_rv_dynamic_bottom_dialog in its tv_report view.
 */
package com.raldaro.activity.activity.dynamic

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R

class DynamicBottomRvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_dynamic_bottom_dialog) {
    override fun convert(helper: BaseViewHolder, url: String) {
        // A null or empty string skips setText, so a recycled row keeps whatever text it showed
        // before.
        if (!TextUtils.isEmpty(url)) {
            helper.setText(R.id.tv_report, url)
        }
    }
}
