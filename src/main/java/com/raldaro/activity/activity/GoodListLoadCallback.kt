/*
 * Fills the membership screen when the plan list arrives. It picks a default plan, hands the list
 * to the activity's adapter, and sets the balance row and pay button the same way a tap on that
 * plan would. It then writes the three daily quota lines with the number highlighted. A null
 * response changes nothing.
 */
package com.raldaro.activity.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.GoodListResponse
import com.raldaro.activity.utils.TextSpanUtil
import com.qmuiteam.qmui.layout.QMUIButton

// 会员套餐列表回调
class GoodListLoadCallback(
    private val activity: VipNewActivity
) : ResponseCallback<GoodListResponse> {

    override fun onSuccess(response: GoodListResponse?) {
        if (response != null) {
            val list = response.data.list
            // 默认选中最后一个带备注的档位
            var defaultItemIndex = 0
            // Later matches overwrite earlier ones, so the last plan with a memo wins; if no plan
            // has a memo, index 0 stays the default.
            for ((index, ad) in list.withIndex()) {
                if (!TextUtils.isEmpty(ad.memo)) {
                    defaultItemIndex = index
                }
            }
            // The flag is set before setList so the adapter draws the default row as selected on
            // its first bind.
            list[defaultItemIndex].isSelected = true

            // 记录当前选中套餐
            activity.setSelectedId(list[defaultItemIndex].id)

            activity.getAdapter().setList(list)

            if (activity.getAdapter().data[defaultItemIndex].price <= activity.balance) {
                activity.findViewById<LinearLayout>(R.id.yue)!!.visibility = View.VISIBLE
            } else {
                activity.findViewById<LinearLayout>(R.id.yue)!!.visibility = View.GONE
            }

            activity.findViewById<QMUIButton>(R.id.ljopen)!!.text =
                "￥${activity.formatPrice(activity.getAdapter().data[defaultItemIndex].price.toDouble())}立即开通"

            val openChatCount = response.data.extend.open_chat_limit
            // The value 7 is the length of the fixed text before the number, and the second value
            // is the number's digit count; for a limit of 10 the pair is (7, 2), which covers just
            // the digits.
            activity.findViewById<TextView>(R.id.tv_desc)!!.text =
                TextSpanUtil.colorRangeByLength(
                    "每日可免费私聊${openChatCount}人",
                    intArrayOf(7, openChatCount.toString().length),
                    "#FFC18514"
                )

            val groupMakeLimit = response.data.extend.group_make_limit
            // Same scheme, but the fixed text before the number is 8 characters long.
            activity.findViewById<TextView>(R.id.tv_partner_publish)!!.text =
                TextSpanUtil.colorRangeByLength(
                    "每日可以免费发布${groupMakeLimit}条搭子",
                    intArrayOf(8, groupMakeLimit.toString().length),
                    "#FFC18514"
                )

            val groupApplyLimit = response.data.extend.group_apply_limit
            activity.findViewById<TextView>(R.id.tv_partner_apply)!!.text =
                TextSpanUtil.colorRangeByLength(
                    "每日可以免费申请${groupApplyLimit}条搭子",
                    intArrayOf(8, groupApplyLimit.toString().length),
                    "#FFC18514"
                )
        }
    }

    /**
     * A failed load leaves the screen as it was.
     */
    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<GoodListResponse> {
        return GoodListResponse::class.java
    }
}
