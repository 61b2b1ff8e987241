/*
 * Sends one moment id to ApiUrls.MomentApi.momentInfo; the id stays 0 until the caller sets it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class MomentDetailRequest extends BaseRequest {
    @RequestParam(key = "moment_id")
    public int moment_id;

    public MomentDetailRequest() {
        super(ApiUrls.MomentApi.momentInfo);
    }
}
