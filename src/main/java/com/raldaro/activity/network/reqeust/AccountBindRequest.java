/*
 * Request for the account-bind endpoint. It carries account and username as string parameters,
 * which stay null until the caller assigns them.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AccountBindRequest extends BaseRequest {
    public @RequestParam(key = "account") String account;
    public @RequestParam(key = "username") String username;

    public AccountBindRequest() {
        super(ApiUrls.AccountApi.accountBind);
    }

}
