/*
 * Click-log request sending a single type value, which defaults to 0 when left unset.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AddReportClickRequest extends BaseRequest {
    public @RequestParam(key = "type") int type;

    public AddReportClickRequest() {
        super(ApiUrls.LogApi.clickLog);
    }
}
