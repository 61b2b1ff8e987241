/*
 * Holds a list of topics. Each has the same fields as TopicDetailResponse.DataData except
 * banner_url, but the two types are separate classes.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class TopicListResponse extends BaseResponse{

    public DataData data;

    public static class DataData implements NoProguard {

        public List<ListData> list;

        public static class ListData implements NoProguard {
            public String name;// 话题名称
            public String memo;// 描述
            public int id;// 话题id
            public int number;// 浏览量
            public int hot;// 是否热点话题: 1 否.2 是
            public int moment;// 动态数量
            public String icon_url;// 分享图
        }
    }
}
