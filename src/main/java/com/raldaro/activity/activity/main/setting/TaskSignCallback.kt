/*
 * After a successful sign-in, this shows the result dialog with the reward count, then reloads the
 * task list through the activity. Failures do nothing.
 */
package com.raldaro.activity.activity.main.setting

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.TaskSignResponse

class TaskSignCallback internal constructor(private val signIn: SignInClickListener) : ResponseCallback<TaskSignResponse> {
    override fun onSuccess(response: TaskSignResponse) {
        MakeTaskResultDialog.show(signIn.activity.supportFragmentManager, response.data.reward_num)
        signIn.activity.loadTaskList()
    }

    override fun getResponseType(): Class<TaskSignResponse> {
        return TaskSignResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, request: RequestSender.ApiResult?) {

    }
}
