/*
 * Holds the home listing of user cards. The cards sit in a LinkedHashSet, and ListData equality
 * and hashCode depend on id alone. So two cards with the same id count as one entry, and the first
 * one added keeps its position and its other field values. Data also carries a filter flag and a
 * permission object whose type is nested in UserDetailResponse.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.LinkedHashSet;

public class HomeIndexResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        /**
         * Iteration follows insertion order, and adding a card whose id is already present leaves
         * the set unchanged. For example, adding cards with ids 5, 7 and 5 leaves two entries, in
         * the order 5, 7.
         */
        public LinkedHashSet<ListData> list;
        public int filter_mark;// 缘分筛选标识  0 无该权限 1 有该权限
        public UserDetailResponse.Data.Permission permission;// 权限对象

        public static class ListData implements NoProguard {

            public int id;
            public String nickname;
            public String avatar_url;
            public int sex;
            public int age;
            public int is_confirmed;// 否认证 0无,1已认证
            public int vip_id;
            public String city_name;
            public String status;// 是否在线 在线:online 离线:offline
            public String distance;// 距离
            public String online_status;
            public String constellation;// 星座
            public String relationship;// 情感状态
            public int online_icon;
            public int can_score;// 是否可以打分 0 不打分 1 打分
            public int im_status;// 默认为0 留言取消0-1 关注 1-关注状态 2-从关注列表移除
            public int relationship_same;// 来自同城 1 同一个学校:2 交友宗旨:4 星座:8 出生月份:16
            public int is_valid;// 是否有效
            public String tag;
            public String online_text;// 1 在线 2 方位 3 近期活跃 4 来自同城 5 新人
            public int create_day;// 注册天数
            public int im_tag;// 是否已聊 0 未聊 1 已聊, 小于0不显示

            /**
             * Only id is compared, so a newer copy of a card with a changed nickname or status
             * still equals the old one. Calling add with that copy does not replace the stored
             * card.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ListData listData = (ListData) o;
                return id == listData.id;
            }

            /**
             * Hashes only id, to match equals; both methods must change together if the identity
             * key changes.
             */
            @Override
            public int hashCode() {
                return Integer.hashCode(id);
            }

            /**
             * Lists most fields for logging, but create_day and im_tag are not included.
             */
            @Override
            public String toString() {
                return "ListData{"+
                        "id=" + id +
                        ", nickname='" + nickname + '\'' +
                        ", avatar_url='" + avatar_url + '\'' +
                        ", sex=" + sex +
                        ", age=" + age +
                        ", is_confirmed=" + is_confirmed +
                        ", vip_id=" + vip_id +
                        ", city_name='" + city_name + '\'' +
                        ", status='" + status + '\'' +
                        ", distance='" + distance + '\'' +
                        ", online_status='" + online_status + '\'' +
                        ", constellation='" + constellation + '\'' +
                        ", relationship='" + relationship + '\'' +
                        ", online_icon=" + online_icon +
                        ", can_score=" + can_score +
                        ", im_status=" + im_status +
                        ", relationship_same=" + relationship_same +
                        ", is_valid=" + is_valid +
                        ", tag='" + tag + '\'' +
                        ", online_text='" + online_text + '\'' +
                        '}';
            }
        }
    }

}
