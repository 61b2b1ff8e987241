/*
 * Holds a page of chat records: data.list holds the messages, with a page_after string next to it.
 * Every message field, including create_time and both user ids, is a String, so callers must parse
 * any numbers or times themselves.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class ChatRecordResponse extends BaseResponse{
    public Data data;
    public static class Data implements NoProguard {
        public String page_after;
        public List<MyList> list;
        public static class MyList implements NoProguard {
            public String fromUserId;
            public String content;
            public String channelType;
            public String toUserId;
            public String userName;
            public String userAvart;
            public String objectName;
            public String ReadNtf;
            public String create_time;
            public String url;
        }
    }
}
