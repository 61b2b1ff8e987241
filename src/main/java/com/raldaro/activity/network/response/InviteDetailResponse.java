/*
 * Holds invite detail entries in which every field, including id, amount and create_time, is a
 * String. Data and ListData are non-static inner classes, each tied to an enclosing instance.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class InviteDetailResponse extends BaseResponse{

    public Data data;

    public class Data implements NoProguard {
        public List<ListData> list;

        public class ListData implements NoProguard {
            public String id;
            public String status;
            public String target_uid;
            public String memo;
            public String create_time;
            public String avatar_url;
            public String amount;
        }
    }

}
