/*
 * Order request for app payment, sending a payment type, a goods id and the user ids involved.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.utils.UserSessionManager;

public class AddAppPayRequest extends BaseRequest {
    public @RequestParam(key = "pay_type") int pay_type;
    /**
     * Copied from the session's defaultTab when the object is built, so a later change to
     * defaultTab does not reach a request that already exists.
     */
    public @RequestParam(key = "open_type") int open_type = UserSessionManager.getInstance().defaultTab;
    public @RequestParam(key = "goods_id") int goods_id;
    public @RequestParam(key = "im_uid") int im_uid;
    public @RequestParam(key = "target_uid") int target_uid;
    public @RequestParam(key = "get_type") int get_type;

    public AddAppPayRequest() {
        super(ApiUrls.OrderApi.addAppPay);
    }

}
