/*
 * Withdrawal request carrying a single amount.
 */
package com.raldaro.activity.network.reqeust;

import com.business.network.annotation.RequestParam;
import com.raldaro.activity.network.ApiUrls;

public class AccountWithDrawablRequest extends BaseRequest {
    /**
     * Boxed Double, so it is null rather than 0.0 until the caller assigns it.
     */
    public @RequestParam(key = "amount") Double amount;

    public AccountWithDrawablRequest() {
        super(ApiUrls.AccountApi.accountWithdrawal);
    }

}
