/*
 * Response body of the visitors list: data.list holds one ListData per visiting user, with profile
 * basics and the visit date and time as strings.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class VisitListResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public List<ListData> list;
    }

    // 看了我的用户
    public static class ListData implements NoProguard {
        public int uid;
        public String nickname;
        public String avatar_url;
        public int sex;
        public int is_vip;
        public String date;// 访问日期
        public String create_time;// 访问时间
    }
}
