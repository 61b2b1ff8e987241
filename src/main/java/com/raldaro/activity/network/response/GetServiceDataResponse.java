/*
 * Holds service contact data, namely an id, icon and nickname, all as strings. It also holds a
 * list of question and answer pairs under questions.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class GetServiceDataResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public String service_uid;
        public String server_icon;
        public String server_nickname;

        public List<ItemData> questions;
    }

    public static class ItemData implements NoProguard{
        public String answer;
        public String question;
    }
}
