/*
 * Feedback request sending one content string to the opinion-add path; the string is null until
 * set.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class FeedBackRequest extends BaseRequest {
    public @RequestParam(key = "content") String content;

    public FeedBackRequest() {
        super(ApiUrls.OpinionApi.opinionAdd);
    }
}
