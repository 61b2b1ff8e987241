/*
 * Holds a list under data.list; each entry has its own id, a target_uid, a nickname and an image
 * url.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class BlackListResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard {
        public List<BlackList> list;
    }

    public static class BlackList implements NoProguard {
        public String nickname;
        public String url;
        public int id;
        public int target_uid;
    }
}
