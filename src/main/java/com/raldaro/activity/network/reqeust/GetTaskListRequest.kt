/*
 * Request with no parameters, built only on the task list endpoint constant.
 */
package com.raldaro.activity.network.reqeust

import com.raldaro.activity.network.ApiUrls

class GetTaskListRequest : BaseRequest(ApiUrls.TaskApi.taskList)
