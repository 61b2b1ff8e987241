/*
 * Collects the mobile number, code, reason and free-text content for ApiUrls.UserApi.logoff; each
 * String field is null until the caller assigns it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class LogOffReqeust extends BaseRequest {

    @RequestParam(key = "mobile")
    public String mobile;
    @RequestParam(key = "code")
    public String code;
    @RequestParam(key = "reason")
    public String reason;
    @RequestParam(key = "content")
    public String content;

    public LogOffReqeust() {
        super(ApiUrls.UserApi.logoff);
    }
}
