/*
 * Holds a list of invited friends. The field types are mixed: target_uid, vip_id, score and sex
 * are ints, while id and age are Strings. Data and ListData are non-static inner classes.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class InviteFriendListResponse extends BaseResponse{

    public Data data;

    public class Data implements NoProguard {
        public List<ListData> list;

        public class ListData implements NoProguard{
            public String avatar_url;
            public String nickname;
            public int vip_id;
            public int score;
            public String create_time;
            public int target_uid;
            public String id;
            public String level_name;
            public int is_confirmed;
            public int sex;
            public String age;
        }
    }

}
