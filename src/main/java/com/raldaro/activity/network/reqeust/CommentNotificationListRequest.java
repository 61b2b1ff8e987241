/*
 * Paged comment list request whose pageSize and pageIndex both default to 0. A caller that wants a
 * nonzero page or size has to set them.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CommentNotificationListRequest extends BaseRequest {

    public @RequestParam(key = "pageSize") int pageSize;
    public @RequestParam(key = "pageIndex") int pageIndex;

    public CommentNotificationListRequest() {
        super(ApiUrls.CommentApi.commentCommentList);
    }
}
