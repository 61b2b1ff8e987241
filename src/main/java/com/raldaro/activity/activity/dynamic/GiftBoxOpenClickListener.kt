/*
 * On click, opens the publish screen through the user session, passing false to
 * openPublishDynamic.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.network.response.checkBoxResponse
import com.raldaro.activity.utils.UserSessionManager

/**
 * 盲盒头部 (每日首发动态可得盲盒): 去发布动态
 */
class GiftBoxOpenClickListener(private val data: checkBoxResponse.Data) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserSessionManager.getInstance().openPublishDynamic(false)
    }
}
