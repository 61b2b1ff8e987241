/*
 * Holds a user's profile and settings in ItemData, with nested expectation, information and
 * version blocks. It also holds token_im and token_system strings and many integer 0-or-1
 * switches. Unlike most replies here, the data field is typed ItemData rather than Data.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.ArrayList;

public class LoginResponse extends BaseResponse{

    public ItemData data;

    public static class ItemData implements NoProguard{

        public int id;
        public String uuid;
        public String nickname;
        public int age;
        /**
         * sex starts at -1 rather than 0, so an object with no sex value set keeps -1, which can
         * be told apart from a sent 0.
         */
        public int sex = -1;
        public String birthday;
        public int avatar_id;
        public String avatar_url;
        public int city_id;
        public String wechat;
        public String mobile;// 手机
        public String height;// 身高
        public String weight;// 体重
        public String work;// 工作
        public String education;// 学历
        public String relationship;// 婚姻状态
        public String emotion;// 情感状态

        /**
         * Holds boxed Integer ids in an ArrayList, so individual entries can be null.
         */
        public ArrayList<Integer> success_item_id_list;

        public ExpectData expect;
        public InformationData information;

        public int is_confirmed;
        public int complete_info;
        public int province_id;
        public int status;
        /**
         * Version holds an avatar id and url for each sex value, 0 and 1, plus the no_avatar
         * switch.
         */
        public Version version;
        public int recruit_mark;// 招聘模块 0关闭 1开启
        public int confirmed_tips;// 认证提示 0不提示 1提示
        public int astrict_mark;// 限制注册 0不限制 1限制
        public int official_code;// 官方收款二维码 0不开启 1开启
        public int isVip;
        public int home_wechat;// 首页微信角标 0关 1开
        public int data1_mark;// 严打标识组 0 不可用 1 可用
        public int home_pay_show;// 是否显示Pay按钮 0不显示 1显示
        public String toast_message;
        public String token_im;
        public String token_system;
        public static class InformationData implements NoProguard{
            public String signature;
            public String bodily;
            public String figure;
            public String interest;
            public int album;
        }
        public static class ExpectData implements NoProguard{
            public String age;
            public String height;
            public String weight;
            public String work;
            public String education;
            public String income;
            public String bodily;
            public String figure;
            public String interest;
        }
        public static class Version implements NoProguard{
            public int sex0_avatar_id;
            public String sex0_avatar_url;
            public int sex1_avatar_id;
            public String sex1_avatar_url;
            public int no_avatar;// 默认头像 0 使用默认 1 不使用
        }
    }

}
