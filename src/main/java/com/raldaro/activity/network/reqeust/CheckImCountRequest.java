/*
 * Sends one target_id, defaulting to 0, to the user endpoint's check-IM-count path.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CheckImCountRequest extends BaseRequest {

    public @RequestParam(key = "target_id") int target_id;

    public CheckImCountRequest() {
        super(ApiUrls.UserApi.checkImCount);
    }

}
