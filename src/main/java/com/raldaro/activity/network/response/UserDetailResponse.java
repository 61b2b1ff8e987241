/*
 * Holds a user's full profile. Album and audio entries reuse AlumListResponse.ItemData, so they
 * can go through AlumListResponse.toUrlData. The nested Permission type is also used by
 * HomeIndexResponse and UserInformationResponse, so changes to it affect those replies as well.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class UserDetailResponse extends BaseResponse{

    public Data data;

    public static class ItemData implements NoProguard{
        public String name;
        public String url;
    }

    public static class Data implements NoProguard{
        public int id;
        public String uuid;
        public String nickname;
        public int sex;
        /**
         * age is a String here, while LoginResponse holds it as an int.
         */
        public String age;
        public String constellation;
        public int is_vip;
        public int is_confirmed;
        public int vip_id;
        public String city_name;
        public int is_valid;
        public String online_status;
        public String distance;
        public String birthday;
        public String avatar_url;
        /**
         * image_list and audio_list share the album item type, so the static
         * AlumListResponse.toUrlData turns either into UrlData. It returns null for a null or
         * empty list.
         */
        public List<AlumListResponse.ItemData> image_list;
        public int like;
        public int can_score;
        public String wechat;
        public List<String> moment_images;
        public List<Integer> moment_image_types;
        public int valid_show;
        public int box_id;
        public int avatar_check_message;// 头像审核状态 1 审核中 2 拒绝 3 通过 5 默认
        public int user_score;// 用户评分
        public int online_icon;
        public int album_dim;// 相册访问权限 1 非好友图片打马赛克 2 相册私有
        public String relationship;
        public String height;
        public String weight;
        public String work;
        public String education;
        public String emotion;
        public String signature;
        public InformationData information;
        public ExpectData expect;
        public List<AlumListResponse.ItemData> audio_list;// 音频集合
        public String lead_score_tips;// 可打分提示语
        public String complete_info;
        public Permission permission;

        public static class InformationData implements NoProguard{
            public String signature;
            public String bodily;
            /**
             * Here figure and interest are lists of name and url pairs, and album is a String.
             * LoginResponse instead holds figure and interest as Strings and album as an int.
             */
            public List<ItemData> figure;
            public List<ItemData> interest;
            public String album;
        }
        public static class ExpectData implements NoProguard{
            public String age;
            public String height;
            public String emotion;
            public String weight;
            public String work;
            public String education;
            public String income;
            public String bodily;
            public List<ItemData> figure;
            public List<ItemData> interest;
        }

        /**
         * Bundles a result code, texts, an icon type, a titleColor int array and a contents list.
         * The contents element type is nested in UserPermissionDialogResponse.
         */
        public static class Permission implements NoProguard {
            public int result;// 1 :允许聊天 2 :提醒用户加入组织 3: 禁止聊天
            public int closeType;// 只在被举报之后使用，1：可点击关闭 0：不可点击关闭
            public String msg;// 提示语
            public String title;// 标題
            public String weChat;// 微信号
            public String userContact;// 用户联系方式
            public int iconType;// 图标类型
            public int[] titleColor;
            public int join_result;// 有无加入组织自己的ID（0 没有 1 有）
            public List<UserPermissionDialogResponse.Data.Permission.Contents> contents;
        }
    }

}
