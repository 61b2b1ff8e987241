/*
 * Request with no parameters, built only on the sign-in endpoint constant.
 */
package com.raldaro.activity.network.reqeust

import com.raldaro.activity.network.ApiUrls

class UserSignRequest: BaseRequest(ApiUrls.TaskApi.userSignIn)
