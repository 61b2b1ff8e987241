/*
 * Holds an upload result: success_list strings, success_item_id_list integers, and a single
 * resource_id and item_id.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class UploadFileResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public List<String> success_list;
        public List<Integer> success_item_id_list;
        public int resource_id;
        public int item_id;
    }
}
