/*
 * On click, shows the gift box dialog for data.box_id in the child fragment manager of the
 * callback's fragment, so the dialog is owned by that fragment.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.network.response.checkBoxResponse

/**
 * 盲盒头部 (有待开启的盲盒): 打开开盲盒弹窗
 */
class GiftBoxHeadClickListener(
    private val data: checkBoxResponse.Data,
    private val callback: DynamicHeaderCallback,
    private val response: checkBoxResponse,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DynamicGifBoxDialog.show(callback.fragment.childFragmentManager, data.box_id)
    }
}
