/*
 * Blind box status from moment/check_box: data.status is one of three states and box_id identifies
 * the box.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

/**
 * 盲盒状态 (moment/check_box)
 */
public class checkBoxResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public int status;// 1 每日首发动态可得盲盒, 2 有待开启的盲盒, 3 无
        public int box_id;
    }
}
