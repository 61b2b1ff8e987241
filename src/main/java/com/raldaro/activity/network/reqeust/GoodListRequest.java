/*
 * Request for ApiUrls.GoodsApi.goodsList carrying one goods_type value, which stays 0 unless the
 * caller assigns it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class GoodListRequest extends BaseRequest {

    @RequestParam(key = "goods_type")
    public int goods_type;

    public GoodListRequest() {
        super(ApiUrls.GoodsApi.goodsList);
    }
}
