/*
 * Maps a string action type to a navigation request: each known type builds a RouteParams for one
 * route path, sets nameParam and sometimes checked, and passes it to Router.navigate, while
 * unknown types do nothing. The main-screen cases read the mutable defaultTab, so changing it
 * moves both the chat-list and group-list targets.
 */
package com.raldaro.activity.activity.main

import app.route.params.RouteParams
import com.business.navigation.Router

object RouteDispatcher {
    // 消息tab的位置
    var defaultTab: Int = 2

    public fun dispatch(type: String) {
        when (type) {
            "to_confirmed" -> {
                // 验证
                val p = RouteParams("/RouterPathConstants/FaceAuthActivity")
                p.nameParam = 0
                p.checked = true
                Router.navigate(p)
            }
            "update_info" -> {
                // 完善资料
                val p = RouteParams("/RouterPathConstants/EditProfileActivity")
                p.checked = false
                Router.navigate(p)
            }
            "chat_list" -> {
                val p = RouteParams("/RouterPathConstants/MainActivity")
                p.nameParam = defaultTab
                Router.navigate(p)
            }
            "to_card" -> {
                // 发现
                val p = RouteParams("/RouterPathConstants/MainActivity")
                p.nameParam = 0
                Router.navigate(p)
            }
            "to_group_list" -> {
                val p = RouteParams("/RouterPathConstants/MainActivity")
                // With the default of 2 this gives 1, so the group list is always one tab before
                // the chat tab.
                p.nameParam = defaultTab - 1
                Router.navigate(p)
            }
            else -> {
                // 兜底，直接不处理
            }
        }
    }
}
