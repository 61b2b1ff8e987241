/*
 * Parameterless request bound to ApiUrls.UserApi.parameter, with no RequestParam fields.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class ParameterRequest extends BaseRequest {
    public ParameterRequest() {
        super(ApiUrls.UserApi.parameter);
    }
}
