/*
 * Auth-save request sending a list of item ids and a string type.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

import java.util.List;

public class AuthSaveRequest extends BaseRequest {
    /**
     * Null until assigned, because no empty list is created here.
     */
    public @RequestParam(key = "item_ids")
    List<Integer> item_ids;
    public @RequestParam(key = "type")
    String type;

    public AuthSaveRequest() {
        super(ApiUrls.AuthApi.authSave);
    }

}
