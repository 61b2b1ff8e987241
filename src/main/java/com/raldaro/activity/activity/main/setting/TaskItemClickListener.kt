/*
 * Shared, stateless child-click handler for a task list. It reads the clicked row's task data and
 * hands that row's jump page to the route dispatcher.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.activity.main.RouteDispatcher
import com.raldaro.activity.network.response.TaskListResponse

internal object TaskItemClickListener : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the adapter holds items of another type.
        val item = adapter.data[position] as TaskListResponse.Data.TaskData
        // Rows with any status other than 0 ignore the click.
        if (item.status == 0) {
            RouteDispatcher
                .dispatch(item.jump_page)
        }
    }
}
