/*
 * Paged request for ApiUrls.VisitApi.visitList; pageIndex and pageSize have no defaults and start
 * at 0.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class VisitLogRequest extends BaseRequest {

    @RequestParam(key = "pageIndex")
    public int pageIndex;
    @RequestParam(key = "pageSize")
    public int pageSize;

    public VisitLogRequest() {
        super(ApiUrls.VisitApi.visitList);
    }
}
