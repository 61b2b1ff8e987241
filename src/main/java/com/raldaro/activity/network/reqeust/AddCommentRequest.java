/*
 * Comment-add request carrying a moment id, the comment text and two comment-related ids. Every
 * int stays 0 and content stays null until the caller assigns them.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AddCommentRequest extends BaseRequest {
    public @RequestParam(key = "comment_id") int comment_id;
    public @RequestParam(key = "comment_uid") int comment_uid;
    public @RequestParam(key = "content") String content;
    public @RequestParam(key = "moment_id") int moment_id;
    public AddCommentRequest() {
        super(ApiUrls.CommentApi.commentAdd);
    }
}
