/*
 * Holds explanatory text: a title, a list of rows and a separate content string.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class RechargeExplainResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard{

        public String title;
        public List<String> rows;
        public String content;// VipNewActivity 的说明文字
    }

}
