/*
 * Paged suggestion request for the home woman-suggest path, starting at page 1 with 20 rows per
 * page.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class FemaleRecommendRequest extends BaseRequest {

    public @RequestParam(key = "pageIndex") int pageIndex = 1;
    public @RequestParam(key = "pageSize") int pageSize = 20;

    public FemaleRecommendRequest() {
        super(ApiUrls.HomeApi.homeSuggestWoman);
    }
}
