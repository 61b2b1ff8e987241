/*
 * Parameterless request bound to ApiUrls.CommonApi.serviceQuestions, declaring no RequestParam
 * fields.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class GetServiceDataRequest extends BaseRequest {
    public GetServiceDataRequest() {
        super(ApiUrls.CommonApi.serviceQuestions);
    }
}
