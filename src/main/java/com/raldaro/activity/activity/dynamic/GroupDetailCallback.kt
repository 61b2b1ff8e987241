/*
 * Finishes the praise list activity it was built with when its view is clicked.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View

/**
 * 动态列表返回: 关闭页面
 */
class GroupDetailCallback(private val activity: DynamicPraiseListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
