/*
 * Paged request for ApiUrls.MomentApi.momentLikeList.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class PraiseMeListRequest extends BaseRequest {

    /**
     * Unlike pageSize, which defaults to 20, pageIndex starts at 0 unless the caller sets it.
     */
    @RequestParam(key = "pageIndex")
    public int pageIndex;
    @RequestParam(key = "pageSize")
    public int pageSize = 20;

    public PraiseMeListRequest() {
        super(ApiUrls.MomentApi.momentLikeList);
    }
}
