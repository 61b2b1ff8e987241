/*
 * Sends a single target_id to the visit endpoint's send-man-message path, and the id defaults to
 * 0.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class ApplyGetWxRequest extends BaseRequest {

    public @RequestParam(key = "target_id") int target_id;

    public ApplyGetWxRequest() {
        super(ApiUrls.VisitApi.visitSendManMessage);
    }
}
