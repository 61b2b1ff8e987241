/*
 * Request for the version channel option path with no parameters of its own.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class GetChannelRequest extends BaseRequest {

    public GetChannelRequest() {
        super(ApiUrls.VersionApi.versionChannelOption);
    }
}
