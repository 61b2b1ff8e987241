/*
 * Paged moment-notify list request.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CityDynamicListRequest extends BaseRequest {
    public @RequestParam(key = "pageSize") int pageSize = 20;
    /**
     * pageSize defaults to 20 but pageIndex defaults to 0, so the caller picks the starting page.
     */
    public @RequestParam(key = "pageIndex") int pageIndex;

    public CityDynamicListRequest() {
        super(ApiUrls.MomentApi.momentNotifyList);
    }
}
