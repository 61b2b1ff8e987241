/*
 * Holds one topic's details: name, id, memo, the hot marker, view and moment counts, and banner
 * and icon image urls.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class TopicDetailResponse extends BaseResponse{

    public DataData data;

    public static class DataData implements NoProguard {
        public String name;// 话题名称
        public int id;
        public String memo;// 描述
        public int hot;// 是否热点话题: 1 否.2 是
        public int number;// 浏览量
        public int moment;// 动态数量
        public String banner_url;// 头图
        public String icon_url;// 分享图
    }
}
