/*
 * Request for the moment banner list with no parameters of its own, so only the base headers are
 * sent.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class DynamicBannerRequest extends BaseRequest {
    public DynamicBannerRequest() {
        super(ApiUrls.MomentApi.momentBannerList);
    }
}
