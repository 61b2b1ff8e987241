/*
 * Requests a page of ApiUrls.HomeApi.suggestList; unless changed, it asks for page 1 with 20
 * entries.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class HomeSuggestRequest extends BaseRequest {

    @RequestParam(key = "pageIndex")
    public int pageIndex = 1;

    @RequestParam(key = "pageSize")
    public int pageSize = 20;

    public HomeSuggestRequest() {
        super(ApiUrls.HomeApi.suggestList);
    }
}
