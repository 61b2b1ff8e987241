/*
 * Album-list request for a target user, with visit_from and from_type ints passed through as
 * given. All three default to 0.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AlumListRequest extends BaseRequest {
    public @RequestParam(key = "visit_from") int visit_from;
    public @RequestParam(key = "target_uid") int target_uid;
    public @RequestParam(key = "from_type") int from_type;

    public AlumListRequest() {
        super(ApiUrls.AlbumApi.albumList);
    }

}
