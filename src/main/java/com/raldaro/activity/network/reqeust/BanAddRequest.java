/*
 * Ban-add request for one uid; BanDeleteRequest sends the same single field.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class BanAddRequest extends BaseRequest {

    public @RequestParam(key = "uid") int uid;

    public BanAddRequest() {
        super(ApiUrls.BanApi.banAdd);
    }
}
