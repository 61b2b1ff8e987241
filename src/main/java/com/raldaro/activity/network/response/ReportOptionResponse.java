/*
 * Holds the report option list; each option is a value string paired with an icon string.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class ReportOptionResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public List<OptionsData> list;
    }

    public static class OptionsData implements NoProguard{
        public String value;
        public String icon;
    }

}
