/*
 * Parameterless request bound to ApiUrls.TagApi.tagHot, with no RequestParam fields.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class HotTopicListRequest extends BaseRequest {
    public HotTopicListRequest() {
        super(ApiUrls.TagApi.tagHot);
    }
}
