/*
 * Binds topic entries into the cells of a partner tab strip. Each cell shows the entry's name and
 * reflects its isSelected flag three ways: bold text, a visible label image and the selected state
 * of the ShapeLinearLayout. The selection is read only from the item, so the affected cells must
 * be rebound after it changes.
 */
package com.raldaro.activity.activity.partner

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicTopicListResponse
import com.hjq.shape.layout.ShapeLinearLayout

class PartnerTabAdapter : BaseQuickAdapter<DynamicTopicListResponse.Data.myList, BaseViewHolder>(R.layout.item_tab_partner) {

    override fun convert(holder: BaseViewHolder, item: DynamicTopicListResponse.Data.myList) {

        holder.setText(R.id.tv_name, item.name)

        if (item.isSelected) {
            holder.getView<TextView>(R.id.tv_name).setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            holder.getView<TextView>(R.id.tv_name).setTypeface(Typeface.DEFAULT)
        }
        // Resource 0 clears any earlier drawable on a recycled view.
        holder.setImageResource(R.id.iv_label,0)
        // setGone hides the label when the argument is true, so the label is shown only for the
        // selected item.
        holder.setGone(R.id.iv_label,!(item.isSelected))
        holder.getView<ShapeLinearLayout>(R.id.iv_item).setSelected(item.isSelected)

    }
}
