/*
 * IM add-group request that sends one uids array.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AddGroupRequest extends BaseRequest {
    /**
     * Package-private, so only classes in this package can fill it, and it is null until set.
     */
    public @RequestParam(key =  "uids")
    String[] uids;

    public AddGroupRequest() {
        super(ApiUrls.ImApi.imAddGroup);
    }
}
