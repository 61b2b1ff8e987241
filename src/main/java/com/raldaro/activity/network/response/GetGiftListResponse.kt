/*
 * Models a gift list reply: a coin balance, gift goods and quantity options, nested under one data
 * field.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class GetGiftListResponse(
    val data: Data
):NoProguard{
    data class Data(
        val available_coin: Double,
        val goods_data: MutableList<GoodsData>,
        val num_data: MutableList<NumData>
    ):NoProguard{
        data class GoodsData(
            val banner_url: String,
            val gift_id: Int,
            val gift_name: String,
            val icon_url: String,
            val price: Int,
            var isSelected:Boolean
        ):NoProguard

        data class NumData(
            val name: String,
            val num: Int
        ):NoProguard
    }
}
