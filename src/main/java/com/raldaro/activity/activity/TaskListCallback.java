/*
 * Stores the task list on MainActivity. When the server reports today as unsigned, it queues popup
 * 62, guarded by the session's signed-today flag so it is queued once.
 */
package com.raldaro.activity.activity;

import network.callback.RequestSender;
import app.network.ResponseCallback;

import com.raldaro.activity.network.response.TaskListResponse;
import com.raldaro.activity.utils.UserSessionManager;

class TaskListCallback implements ResponseCallback<TaskListResponse> {
    
    final MainActivity activity;
    
    TaskListCallback(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Class<TaskListResponse> getResponseType() {
        return TaskListResponse.class;
    }
    
    @Override
    public void onSuccess(TaskListResponse response) {
        activity.taskListResponse = response;
        if (response.getData().getSign_in_data().getToday_signed() == 0) {
            // The popup needs at least one task whose status is not 1. The flag is set before
            // queuing and the loop breaks, so one reply queues it at most once, and later replies
            // skip it while isSignedToday stays true.
            for (TaskListResponse.Data.TaskData task : response.getData().getTask_data()) {
                if (task.getStatus() != 1 && !UserSessionManager.getInstance().isSignedToday()) {
                    UserSessionManager.getInstance().markSignedToday();
                    activity.enqueuePopup(62);
                    break;
                }
            }
        }
    }
    
    @Override
    public void onFailure(Throwable error, RequestSender.ApiResult apiError) {
    }
}
