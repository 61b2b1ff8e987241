/*
 * Carries a moment id and paging values, each tagged with a RequestParam key, for the address in
 * ApiUrls.CommentApi.commentList handed to the BaseRequest constructor.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class GetCommentListRequest extends BaseRequest {

    @RequestParam(key = "moment_id")
    public int moment_id;
    @RequestParam(key = "pageIndex")
    public int pageIndex;
    @RequestParam(key = "pageSize")
    public int pageSize;

    public GetCommentListRequest() {
        super(ApiUrls.CommentApi.commentList);
    }
}
