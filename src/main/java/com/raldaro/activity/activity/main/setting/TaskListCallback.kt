/*
 * Applies the task list response to the task activity. It fills the sign-in and task adapters,
 * writes the streak text and picks the sign-in button image.
 */
package com.raldaro.activity.activity.main.setting

import android.graphics.Color
import android.widget.ImageView
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.TaskListResponse
import com.raldaro.activity.widget.VariableColorTextView

class TaskListCallback(private val activity: MakeTaskActivity) : ResponseCallback<TaskListResponse> {

    override fun onSuccess(response: TaskListResponse?) {
        // A null response leaves the screen unchanged. Otherwise both adapters get their lists
        // replaced.
        response?.let {
            activity.signAdapterOf().setList(it.data.sign_in_data.data)
            activity.taskAdapterOf().setList(it.data.task_data)

            // The streak count is written into the sentence and then highlighted in red. For
            // example, last_days 5 puts 5 into the sentence and highlights that 5.
            activity.findCachedView<VariableColorTextView>(R.id.tv_signin_day).text = "已经连续签到${it.data.sign_in_data.last_days}日~"
            activity.findCachedView<VariableColorTextView>(R.id.tv_signin_day).highlightText(it.data.sign_in_data.last_days.toString(), Color.parseColor("#FFF52121"))
            // A today_signed value of 1 shows the already-signed image, and any other value shows
            // the sign-in button image.
            if (it.data.sign_in_data.today_signed == 1 ) {
                activity.findCachedView<ImageView>(R.id.iv_start_signin).setImageResource(R.drawable.pic_today_signed)
            }else {
                activity.findCachedView<ImageView>(R.id.iv_start_signin).setImageResource(R.drawable.signin_btn_icon)
            }

        }
    }

    override fun getResponseType(): Class<TaskListResponse> {
        return TaskListResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, request: RequestSender.ApiResult?) {

    }
}
