/*
 * Sends wechat data to the same completeData path that CompleteDataRequest uses.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CompleteWechatRequest extends BaseRequest {
    public @RequestParam(key = "wechat") String wechat;
    public @RequestParam(key = "visit_type") int visit_type;
    /**
     * The field _uid goes out under the key send_to_user.
     */
    public @RequestParam(key = "send_to_user") int _uid;

    public String avatar_url;

    public CompleteWechatRequest() {
        super(ApiUrls.UserApi.completeData);
    }
}
