/*
 * Paged moment-list request filtered by from_type, sex, target user and tag.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class DynamicListRequest extends BaseRequest {
    /**
     * from_type is a string here, although AlumListRequest sends from_type as an int. Every int
     * here, paging included, defaults to 0.
     */
    public @RequestParam(key = "from_type") String from_type;
    public @RequestParam(key = "sex") int sex;
    public @RequestParam(key = "target_uid") int target_uid;
    public @RequestParam(key = "pageSize") int pageSize;
    public @RequestParam(key = "pageIndex") int pageIndex;
    public @RequestParam(key = "tag_id") int tag_id;


    public DynamicListRequest() {
        super(ApiUrls.MomentApi.momentList);
    }
}
