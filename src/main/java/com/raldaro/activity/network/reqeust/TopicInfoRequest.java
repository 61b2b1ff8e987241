/*
 * Sends one tag id to ApiUrls.TagApi.tagInfo; the id stays 0 until the caller sets it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class TopicInfoRequest extends BaseRequest {

    @RequestParam(key = "tag_id")
    public int tag_id;

    public TopicInfoRequest() {
        super(ApiUrls.TagApi.tagInfo);
    }
}
