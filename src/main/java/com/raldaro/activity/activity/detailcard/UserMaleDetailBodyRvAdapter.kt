/*
 * Fills each item_user_body row's tv_name text with the name field of one
 * UserDetailResponse.ItemData; nothing else in the row is bound.
 */
package com.raldaro.activity.activity.detailcard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.UserDetailResponse

class UserMaleDetailBodyRvAdapter :
    BaseQuickAdapter<UserDetailResponse.ItemData, BaseViewHolder>(R.layout.item_user_body) {
    override fun convert(
        holder: BaseViewHolder,
        data: UserDetailResponse.ItemData
    ) {
        data?.let {
            holder.setText(R.id.tv_name, it.name)
        }
    }
}
