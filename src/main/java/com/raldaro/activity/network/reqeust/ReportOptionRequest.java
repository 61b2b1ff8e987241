/*
 * Parameterless request bound to ApiUrls.ReportApi.reportOption, declaring no RequestParam fields.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class ReportOptionRequest extends BaseRequest {
    public ReportOptionRequest() {
        super(ApiUrls.ReportApi.reportOption);
    }
}
