/*
 * Reports a guide action of a given type to the version endpoint's lead-action path, with type
 * defaulting to 0.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AddGuideRequest extends BaseRequest {
    public @RequestParam(key =  "type") int type;

    public AddGuideRequest() {
        super(ApiUrls.VersionApi.versionReportLeadAction);
    }
}
