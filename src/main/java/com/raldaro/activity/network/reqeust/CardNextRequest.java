/*
 * Next-card request sending a type and a pre_uid, both ints that default to 0 when unassigned.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CardNextRequest extends BaseRequest {
    public @RequestParam(key =  "type") int type;
    public @RequestParam(key =  "pre_uid") int pre_uid;

    public CardNextRequest() {
        super(ApiUrls.CardApi.cardNext);
    }
}
