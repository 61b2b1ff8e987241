/*
 * Holds a list of target uids for ApiUrls.UserApi.iconList.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

import java.util.ArrayList;

public class GetNicknameIconRequest extends BaseRequest {

    /**
     * Starts as an empty list, so callers can add ids directly instead of assigning a new list.
     */
    @RequestParam(key = "target_uids")
    public ArrayList<Integer> target_uids = new ArrayList<>();

    public GetNicknameIconRequest() {
        super(ApiUrls.UserApi.iconList);
    }
}
