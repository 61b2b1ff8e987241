/*
 * Holds a user's profile: basic fields, province and city ids and names, audit status values, and
 * nested Information and Expect blocks of strings. Its permission field reuses
 * UserDetailResponse.Data.Permission.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class UserInformationResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public int id;
        public String nickname;
        public int sex;
        public String birthday;
        public String avatar_url;
        public int city_id;
        public String city_name;
        public int province_id;
        public String province_name;
        public String wechat;
        public String height;// 身高
        public String weight;// 体重
        public String work;// 工作
        public String education;// 学历
        public String relationship;// 婚姻状态
        public String emotion;// 情感状态
        public int is_confirmed;
        public int complete_info;
        public String signature;
        /**
         * Information and Expect keep figure and interest as Strings, unlike the list form in
         * UserDetailResponse. Expect also has emotion, which LoginResponse's ExpectData lacks.
         */
        public Information information;
        public Expect expect;
        public int visit_type;// 0 不能访问微信 1 只能访问微信 2 能访问微信和相册
        public String signature_check_message;// 状态信息审核不通过原因
        public int avatar_check_status;// 头像审核状态 0 审核通过 1 失败
        public int avatar_id;
        public int wechat_check_status;
        public UserDetailResponse.Data.Permission permission;

        public static class Information implements NoProguard{
            public String signature;
            public String bodily;
            public String figure;
            public String interest;
        }
        public static class Expect implements NoProguard{
            public String age;
            public String height;
            public String weight;
            public String work;
            public String education;
            public String income;
            public String bodily;
            public String figure;
            public String interest;
            public String emotion;
        }

    }

}
