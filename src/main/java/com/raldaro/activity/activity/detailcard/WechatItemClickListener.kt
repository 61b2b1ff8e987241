/*
 * Responds to taps on basic-info rows. Only a row titled 微信 shows a toast saying contact details
 * come through private chat, and every other row does nothing. The row is read from the
 * constructor's adapter, not from the callback parameter.
 */
package com.raldaro.activity.activity.detailcard

import android.view.View
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.activity.detail.adapter.DetailBasicItem

internal class WechatItemClickListener(private val adapter: UserDetailBasicRvAdapter) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if ("微信" == (this.adapter.data[position] as DetailBasicItem).title) {
            ToastUtils.showToast("私聊Ta时可获取联系方式")
        }
    }
}
