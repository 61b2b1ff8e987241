/*
 * Sends a target uid and an id to ApiUrls.AccostApi.addMessageTime.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class UpFastPhraseIdRequest extends BaseRequest {

    @RequestParam(key = "target_uid")
    public int target_uid;
    /**
     * The Java field is named id, but its RequestParam key is mid.
     */
    @RequestParam(key = "mid")
    public int id;

    public UpFastPhraseIdRequest() {
        super(ApiUrls.AccostApi.addMessageTime);
    }
}
