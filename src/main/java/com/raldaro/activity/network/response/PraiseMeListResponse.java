/*
 * Holds a list of moments under data.list. Each moment carries the author's uid, name, avatar,
 * age, vip and sex values, a memo text, an integer snap_time, and one FileUrl with a url and
 * item_id.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class PraiseMeListResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard{
        public List<Monent> list;

        public static class Monent implements NoProguard {
            public int moment_id;
            public int uid;
            public String avatar_url;
            public String nickname;
            public int age;
            public int is_vip;
            public int sex;
            public int type;// 动态类型 ：提供1,需求2,分享3 ;
            public String memo;
            public int snap_time;
            public FileUrl file_url;

            public static class FileUrl implements NoProguard {
                public String url;
                public int item_id;
            }
        }
    }

}
