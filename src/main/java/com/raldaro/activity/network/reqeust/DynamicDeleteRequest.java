/*
 * Moment-delete request.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class DynamicDeleteRequest extends BaseRequest {
    /**
     * The field is named id but goes out under the key moment_id.
     */
    public @RequestParam(key = "moment_id") int id;

    public DynamicDeleteRequest() {
        super(ApiUrls.MomentApi.momentDelete);
    }
}
