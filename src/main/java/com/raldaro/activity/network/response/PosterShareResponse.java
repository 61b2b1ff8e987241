/*
 * Holds poster share data: the user's sex, uuid, nickname, avatar and url. It also holds two image
 * url lists, sex0_img and sex1_img, one for each sex value.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class PosterShareResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {

        public UserInfo userInfo;

        public List<String> sex0_img;

        public List<String> sex1_img;

        public static class UserInfo implements NoProguard {
            public int sex;
            public String uuid;
            public String nickname;
            public String avatar_url;
            public String url;
        }

    }

}
