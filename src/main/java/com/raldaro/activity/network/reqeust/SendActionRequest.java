/*
 * Sends a target id and an action code to ApiUrls.VisitApi.visitSendActionMessage; both stay 0
 * until the caller sets them.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class SendActionRequest extends BaseRequest {

    @RequestParam(key = "target_id")
    public int target_id;
    @RequestParam(key = "action")
    public int action;

    public SendActionRequest() {
        super(ApiUrls.VisitApi.visitSendActionMessage);
    }
}
