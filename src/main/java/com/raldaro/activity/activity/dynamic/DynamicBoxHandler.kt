/*
 * On click, builds an open-box request whose box_id comes from the dialog's chatCount and runs it
 * through the dialog's startTask, with an OpenBoxCallback holding this handler.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.network.reqeust.openBoxRequest

/**
 * 开启盲盒: 请求开盒, 结果由 OpenBoxCallback 处理
 */
class DynamicBoxHandler(val dialog: DynamicGifBoxDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val request = openBoxRequest()
        request.box_id = dialog.chatCount
        dialog.startTask(request, OpenBoxCallback(this))
    }
}
