/*
 * Coin-update request naming a type, an object id and a price. The price is a primitive double and
 * defaults to 0.0.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CoinUpdateRequest extends BaseRequest {
    public @RequestParam(key = "type") int type;
    public @RequestParam(key = "obj_id") int obj_id;
    public @RequestParam(key = "price") double price;


    public CoinUpdateRequest() {
        super(ApiUrls.WechatCoinApi.coinUpdate);
    }

}
