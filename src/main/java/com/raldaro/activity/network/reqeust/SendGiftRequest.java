/*
 * Sends a gift id, a quantity and a recipient uid to ApiUrls.GiftApi.sendGift; all three start at
 * 0.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class SendGiftRequest extends BaseRequest {
    @RequestParam(key = "gift_id")
    public int gift_id;
    @RequestParam(key = "quantity")
    public int quantity;
    @RequestParam(key = "to_uid")
    public int to_uid;
    public SendGiftRequest() {
        super(ApiUrls.GiftApi.sendGift);
    }
}
