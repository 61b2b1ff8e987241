/*
 * Sends a score and a target uid to ApiUrls.VersionApi.versionReportScore; both stay 0 until the
 * caller sets them.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class UserUpRattingRequest extends BaseRequest {

    @RequestParam(key = "score")
    public int score;
    @RequestParam(key = "target_uid")
    public int target_uid;

    public UserUpRattingRequest() {
        super(ApiUrls.VersionApi.versionReportScore);
    }
}
