/*
 * Sends a type code, an item id and a target id to ApiUrls.VisitApi.visitAdd; all three stay 0
 * until the caller sets them.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class VisitAddRequest extends BaseRequest {

    @RequestParam(key = "type")
    public int type;
    @RequestParam(key = "item_id")
    public int item_id;
    @RequestParam(key = "target_id")
    public int target_id;

    public VisitAddRequest() {
        super(ApiUrls.VisitApi.visitAdd);
    }
}
