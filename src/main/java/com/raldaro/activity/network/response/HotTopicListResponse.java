/*
 * Holds a list of topics under data.list, each with a name, an integer id and an integer hot
 * value.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class HotTopicListResponse extends BaseResponse{

    public DataData data;

    public static class DataData implements NoProguard {

        public List<ListData> list;

        public static class ListData implements NoProguard {
            public String name;
            public int id;
            public int hot;
        }
    }
}
