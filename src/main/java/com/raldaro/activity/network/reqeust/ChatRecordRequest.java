/*
 * IM history request. Here target_uid is a string rather than an int, and page_after is a string
 * too; both are null by default.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class ChatRecordRequest  extends BaseRequest {
    public @RequestParam(key = "target_uid") String target_uid;
    public @RequestParam(key = "page_after") String page_after;

    public ChatRecordRequest() {
        super(ApiUrls.ImApi.imHistoryList);
    }
}
