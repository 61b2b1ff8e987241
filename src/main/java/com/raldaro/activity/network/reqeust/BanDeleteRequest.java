/*
 * Ban-delete request carrying the uid to remove, mirroring the single field of BanAddRequest.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class BanDeleteRequest extends BaseRequest {

    public @RequestParam(key = "uid") int uid;

    public BanDeleteRequest() {
        super(ApiUrls.BanApi.banDelete);
    }
}
