/*
 * Opens the sex filter dialog preset to the session's checkType; the chosen type is saved back to
 * the session, and the topic screen's pageIndex is set to 1 before its dynamic list is reloaded.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.activity.dialog.DynamicSexFilterDialog
import com.raldaro.activity.utils.UserSessionManager

/**
 * 话题动态筛选: 选择性别后保存并重新加载话题动态
 */
class FilterClickListener(private val activity: DynamicTopicListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userSession = UserSessionManager.getInstance()
        DynamicSexFilterDialog.show(activity.supportFragmentManager, { checkType ->
            userSession.checkType = checkType
            activity.pageIndex = 1
            DynamicTopicListActivity.reloadDynamicList(activity)
        }, userSession.checkType)
    }
}
