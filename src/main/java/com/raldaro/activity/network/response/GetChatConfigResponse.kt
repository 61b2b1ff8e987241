/*
 * Models chat configuration: counts, display flags, an error message, tips and nested task
 * progress.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class GetChatConfigResponse(val data: Data) : BaseResponse() {


    data class Data(val chatTimes: Int, val group_mark: Int, val im_count: Int,val show: Int,val task_data: TaskData, val error_msg: String,val tips: ArrayList<String>) : NoProguard {
        /**
         * light_index is an array of int arrays, so data-class equality and hashing compare it by
         * reference rather than by content.
         */
        data class TaskData(val task_progress: ArrayList<Int>, val show_bar: Int,val content: String,val light_index: Array<IntArray>) : NoProguard
    }
}
