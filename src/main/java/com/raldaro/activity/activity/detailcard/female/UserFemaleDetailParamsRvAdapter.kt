/*
 * Shows each string of its list as the text of tv_params in one item_detail_params_item row, with
 * no click handling or other state.
 */
package com.raldaro.activity.activity.detailcard.female

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R

internal class UserFemaleDetailParamsRvAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_detail_params_item) {
    protected override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_params, item)
    }
}
