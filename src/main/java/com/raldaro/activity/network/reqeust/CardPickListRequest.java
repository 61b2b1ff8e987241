/*
 * Paged card-list request.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class CardPickListRequest extends BaseRequest {
    public @RequestParam(key = "type") int type;
    /**
     * Unlike in AccountLogRequest, paging has no defaults here, so both page fields send 0 unless
     * the caller sets them.
     */
    public @RequestParam(key = "pageIndex") int pageIndex;
    public @RequestParam(key = "pageSize") int pageSize;

    public CardPickListRequest() {
        super(ApiUrls.CardApi.cardList);
    }


}
