/*
 * Holds an update check reply: Data.result, an Info block with version and download details, and
 * an Xextend block of integer switches and text settings. Unlike most replies here, it does not
 * extend BaseResponse, so it has no code or msg to check.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class AppUpdateResponse implements NoProguard{

    public Data data;

    public static class Data implements NoProguard {
        public int result;
        public Info info;
        public Xextend extend;

        public static class Info implements NoProguard {
            public String version ;
            public String apk_url ;
            public String content ;
            public String size ;
            public int constraint ;
            /**
             * version_code and mini_code are ints and can be compared numerically with an
             * installed version code, while version and size are plain strings.
             */
            public int version_code;
            public int mini_code;
            public String create_time;
        }

        public static class Xextend implements NoProguard {
            public String from_channel;
            public int official_code;
            public int free_box;
            public int sex_filter;
            public int lead_moment;
            public int lead_update;
            public int lead_wechat;
            public int lead_score;
            public int vip_man_count;
            public int vip_woman_count;
            public int astrict_mark;
            public int android_inviter_show;
            public int moment_show;
            public int moment_audio;
            public int moment_audio_alone;
            public String official_weChat;
            public String lead_wechat_tips;
            public String box_tips;
            public String small_url;
            public String large_url;
            public String origin_url;
            public int suggest_mark;
            public int android_logoff_show;

        }
    }
}
