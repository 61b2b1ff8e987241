/*
 * Paged request whose address is supplied by the caller, defaulting to page 1 of 20 entries.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;

public class InviteDetailRequest extends BaseRequest {

    @RequestParam(key = "pageIndex")
    public int pageIndex = 1;
    @RequestParam(key = "pageSize")
    public int pageSize = 20;

    public InviteDetailRequest(String uri) {
        super(uri);
    }
}
