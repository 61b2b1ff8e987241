/*
 * Holds success_list strings and success_index_list integers. Nothing here makes the two lists the
 * same length.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class CheckFileResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public List<String> success_list;
        public List<Integer> success_index_list;
    }

}
