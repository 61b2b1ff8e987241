/*
 * Paged request for ApiUrls.VersionApi.versionScoreList; pageIndex and pageSize start at 0, so the
 * caller supplies both.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class getRattingListRequest extends BaseRequest {

    @RequestParam(key = "pageIndex")
    public int pageIndex;
    @RequestParam(key = "pageSize")
    public int pageSize;

    public getRattingListRequest() {
        super(ApiUrls.VersionApi.versionScoreList);
    }
}
