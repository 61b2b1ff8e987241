/*
 * Holds an account summary reply: BaseResponse supplies code and msg, and Data carries amounts and
 * payout account fields. balance is a String, unlike the double amounts beside it.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class AccountIndexResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public double available;//可提现金额
        public String alipay_account;
        public String alipay_username;
        public String balance;
        public double available_coin;//可使用红包金额
        public double withdrawn_coin;//提现金额
    }


}
