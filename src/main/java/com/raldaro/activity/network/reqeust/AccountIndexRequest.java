/*
 * Request for the account index endpoint with no parameters of its own, so it carries only the
 * BaseRequest headers.
 */
package com.raldaro.activity.network.reqeust;

import com.raldaro.activity.network.ApiUrls;

public class AccountIndexRequest extends BaseRequest {

    public AccountIndexRequest() {
        super(ApiUrls.AccountApi.accountIndex);
    }

}
