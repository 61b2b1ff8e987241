/*
 * Parameterless request bound to ApiUrls.DocumentApi.documentShare, with no RequestParam fields.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class ShareRequest extends BaseRequest {
    public ShareRequest() {
        super(ApiUrls.DocumentApi.documentShare);
    }
}
