/*
 * Report request naming a user, a target type and a resource id, with memo and content text. Unset
 * ints send 0 and unset strings stay null.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AddReportRequest extends BaseRequest{
    public @RequestParam(key = "uid") int uid;
    public @RequestParam(key = "target_type") int target_type;
    public @RequestParam(key = "memo") String memo;
    public @RequestParam(key = "content") String content;
    public @RequestParam(key = "resource_id") int resource_id;

    public AddReportRequest() {
        super(ApiUrls.ReportApi.reportAdd);
    }
}
