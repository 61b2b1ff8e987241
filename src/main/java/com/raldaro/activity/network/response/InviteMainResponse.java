/*
 * Holds invite summary figures and rule texts. All totals, amounts and times are Strings, so
 * callers parse them before doing arithmetic. The three rule arrays stay null when not set, and
 * Data is a non-static inner class.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class InviteMainResponse extends BaseResponse{

    public Data data;

    public class Data implements NoProguard {
        public String total_quantity;
        public String total_earn_amount;

        public String percent;
        public String quantity;
        public String amount;

        public String man;
        public String level;

        public String begin_time;
        public String end_time;

        public String[] activity_rule;
        public String[] award_rule;
        public String[] rebate_rule;
    }

}
