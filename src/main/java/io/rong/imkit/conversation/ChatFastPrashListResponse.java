/*
 * Response body for a list of preset chat phrases. Besides the inherited code and message, data
 * holds a begin and end time, a self_group value and the phrase entries, each with an id and its
 * text.
 */
package io.rong.imkit.conversation;

import com.business.NoProguard;

import java.util.List;

public class ChatFastPrashListResponse extends BaseResponse{


    public Data data;

    public static class Data implements NoProguard{
        public long begin_time;
        public long end_time;
        public int self_group;
        /**
         * FastPhraseRvAdapter shows each entry as one row.
         */
        public List<MyList> list;

        public static class MyList implements NoProguard{
            public int id;
            public String content;
        }

        public static class Contents implements NoProguard {
            public int value;
        }

    }



}
