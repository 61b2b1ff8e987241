/*
 * Carries a team tag, a target uid and a group id under RequestParam keys, bound to
 * ApiUrls.AccostApi.accostMessages through the BaseRequest constructor.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class GetFastPhraseIdRequest extends BaseRequest {
    @RequestParam(key = "team_tag")
    public String team_tag;
    @RequestParam(key = "target_uid")
    public int target_uid;
    @RequestParam(key = "group_id")
    public int group_id;

    public GetFastPhraseIdRequest() {
        super(ApiUrls.AccostApi.accostMessages);
    }
}
