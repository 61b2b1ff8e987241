/*
 * Sends a moment id with report text to ApiUrls.MomentApi.momentReportAdd; the id starts at 0 and
 * the text at null.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class ReportDynamicRequest extends BaseRequest {

    @RequestParam(key = "moment_id")
    public int moment_id;
    @RequestParam(key = "content")
    public String content;

    public ReportDynamicRequest() {
        super(ApiUrls.MomentApi.momentReportAdd);
    }
}
