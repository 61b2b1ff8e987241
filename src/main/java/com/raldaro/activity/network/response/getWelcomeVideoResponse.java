/*
 * Welcome video from common/welcome: an MP4 address and an MD5 string sent with it.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

/**
 * 启动视频 (common/welcome)
 */
public class getWelcomeVideoResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public String mp4_url;
        public String mp4_md5;
    }
}
