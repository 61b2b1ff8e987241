/*
 * Sends a from_channel string to ApiUrls.VersionApi.versionReportChannel; the field is null until
 * the caller assigns it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class RepoprtChannelRequest extends BaseRequest {
    @RequestParam(key = "from_channel")
    public String from_channel;

    public RepoprtChannelRequest() {
        super(ApiUrls.VersionApi.versionReportChannel);
    }
}
