/*
 * Holds account log entries under data.list; each ListData pairs a double amount with the other
 * user's id, avatar url, memo text and creation time.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class AccountLogResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{

        public List<ListData> list;

        public static class ListData implements NoProguard{
            public int id;
            public int target_uid;
            public String avatar_url;
            public String memo;
            public String create_time;
            public double amount;
            public int[] colorIndex;
        }
    }
}
