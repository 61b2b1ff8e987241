/*
 * Result of opening a blind box, carrying the number of free private chats granted.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;


/**
 * 开启盲盒结果 (moment/open_box)
 */
public class openBoxResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public int number;// 获得的免费私聊次数
    }
}
