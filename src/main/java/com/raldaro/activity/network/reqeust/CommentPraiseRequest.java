/*
 * Comment-like request sending a comment_id and a type int, both 0 until set, with the type value
 * passed through unchanged.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CommentPraiseRequest extends BaseRequest {
    public @RequestParam(key = "type") int type;
    public @RequestParam(key = "comment_id") int comment_id;

    public CommentPraiseRequest() {
        super(ApiUrls.CommentApi.commentLike);
    }
}
