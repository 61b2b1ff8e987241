/*
 * Carries share content: a title, content text and a url, all plain strings.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class ShareResponse extends BaseResponse {
    
    public Data data;

    public static class Data implements NoProguard {
        public String content;
        public String title;
        public String url;
    }
    
    
    
}
