/*
 * Models a reply whose data holds sign-in data and a mutable list of TaskData entries. The sign-in
 * data holds a mutable list of DataX day entries. Each nested type extends NoProguard, while the
 * outer type extends BaseResponse.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class TaskListResponse(
    val data: Data
) : BaseResponse() {
    data class Data(
        val sign_in_data: SignInData,
        val task_data: MutableList<TaskData>
    ): NoProguard {
        /**
         * last_days and today_signed are plain Ints, and the code sets no range on them.
         */
        data class SignInData(
            val data: MutableList<DataX>,
            val last_days: Int,
            val today_signed: Int
        ): NoProguard {
            data class DataX(
                val date: String,
                val reward_num: Int,
                val sign_in: Int
            ): NoProguard
        }

        data class TaskData(
            val coin: Int,
            val icon: String,
            val jump_content: String,
            val jump_page: String,
            val progress: Int,
            val status: Int,
            val target_num: Int,
            val task_name: String
        ): NoProguard
    }
}
