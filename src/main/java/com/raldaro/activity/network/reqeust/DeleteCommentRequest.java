/*
 * Comment-delete request carrying one comment_id, which sends 0 if the caller never sets it.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class DeleteCommentRequest extends BaseRequest {
    public @RequestParam(key = "comment_id") int comment_id;
    public DeleteCommentRequest() {
        super(ApiUrls.CommentApi.commentDelete);
    }
}
