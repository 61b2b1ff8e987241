/*
 * Moment-like request with a moment id and a number.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class DynamicListLikeRequest extends BaseRequest {
    /**
     * Sent under moment_id, as in DynamicDeleteRequest.
     */
    public @RequestParam(key = "moment_id") int id;
    public @RequestParam(key = "number") int number;

    public DynamicListLikeRequest() {
        super(ApiUrls.MomentApi.momentLike);
    }

}
