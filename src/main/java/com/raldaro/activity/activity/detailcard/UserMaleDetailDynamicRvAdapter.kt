/*
 * Lists a user's dynamic posts with load-more support. Each row is handed to the
 * DynamicItemViewCard in item_user_detail_dynamic, along with the fragment manager and activity
 * given at construction.
 */
package com.raldaro.activity.activity.detailcard

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.widget.DynamicItemViewCard

class UserMaleDetailDynamicRvAdapter(
    var fragmentManager: FragmentManager,
    var activity: AppCompatActivity
) : BaseQuickAdapter<BaseDynamicInfoResponse, BaseViewHolder>(R.layout.item_user_detail_dynamic),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BaseDynamicInfoResponse) {
        val dynamicCard: DynamicItemViewCard = holder.getView(R.id.dynamic_card)
        dynamicCard.bind(
            item,
                fragmentManager,
            activity,
            holder.layoutPosition == data.size - 1
        )
    }
}
