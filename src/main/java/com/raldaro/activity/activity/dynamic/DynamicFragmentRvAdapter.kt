/*
 * Binds each BaseDynamicInfoResponse row (with load-more support) to the DynamicItemView in
 * item_dynamic_home, passing the adapter's FragmentManager and Activity through to it, and hides
 * the row divider at the final adapter position.
 */
package com.raldaro.activity.activity.dynamic

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.widget.DynamicItemView

/**
 * @des 动态列表的适配器
 */
class DynamicFragmentRvAdapter(manager: FragmentManager, var activity: Activity?) : BaseQuickAdapter<BaseDynamicInfoResponse, BaseViewHolder>(R.layout.item_dynamic_home), LoadMoreModule {
    var fragmentManager: FragmentManager = manager

    override fun convert(helper: BaseViewHolder, itemData: BaseDynamicInfoResponse) {
        // 绑定数据
        val item = helper.getView<DynamicItemView>(R.id.dynamic_item)
        item.bindData(itemData, fragmentManager, activity)
        // The divider is hidden only when layoutPosition equals itemCount - 1; with 5 items,
        // position 4 hides item_dividing and positions 0 to 3 keep it.
        helper.setGone(R.id.item_dividing, helper.layoutPosition == itemCount - 1)
    }

}
