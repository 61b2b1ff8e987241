/*
 * Sends a comment id with report text to ApiUrls.CommentApi.commentReportAdd; they start unset, as
 * 0 and null.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class ReportCommentRequest extends BaseRequest {

    @RequestParam(key = "comment_id")
    public int comment_id;
    @RequestParam(key = "content")
    public String content;

    public ReportCommentRequest() {
        super(ApiUrls.CommentApi.commentReportAdd);
    }
}
