/*
 * Sends a type code and a target uid to ApiUrls.CardApi.cardLike; both stay 0 until the caller
 * sets them.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class LikeOrDisLikeRequest extends BaseRequest {

    @RequestParam(key = "type")
    public int type;
    @RequestParam(key = "target_uid")
    public int target_uid;

    public LikeOrDisLikeRequest() {
        super(ApiUrls.CardApi.cardLike);
    }
}
