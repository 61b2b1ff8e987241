/*
 * Holds the result of creating an app payment: Data carries an integer order_id, a structured
 * pay_info object of string fields and a separate flat pay_str string.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class AddAppPayResponse extends BaseResponse{


    public Data data;

    public static class Data implements NoProguard{
        public PayInfoData pay_info;
        public String pay_str;
        public int order_id;

        public static class PayInfoData implements NoProguard{
            public String appid;
            public String noncestr;
            public String partnerid;
            public String pkg;
            public String prepayid;
            public String sign;
            public String timestamp;
        }
    }

}
