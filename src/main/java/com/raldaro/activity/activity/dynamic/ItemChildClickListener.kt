/*
 * Opens the sex filter dialog in the main fragment's child fragment manager, preset to the
 * session's checkType; a choice is written back to the session before the fragment's dynamic list
 * is refreshed.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.activity.dialog.DynamicSexFilterDialog
import com.raldaro.activity.utils.UserSessionManager

/**
 * 动态主页筛选: 选择性别后保存并刷新推荐列表
 */
class ItemChildClickListener(private val fragment: DynamicMainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userSession = UserSessionManager.getInstance()
        DynamicSexFilterDialog.show(fragment.childFragmentManager, { checkType ->
            userSession.checkType = checkType
            fragment.dynamic.refresh()
        }, userSession.checkType)
    }
}
