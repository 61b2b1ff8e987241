/*
 * Sends one box id to ApiUrls.MomentApi.momentOpenBox; the id stays 0 until the caller sets it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class openBoxRequest extends BaseRequest {

    @RequestParam(key = "box_id")
    public int box_id;

    public openBoxRequest() {
        super(ApiUrls.MomentApi.momentOpenBox);
    }
}
