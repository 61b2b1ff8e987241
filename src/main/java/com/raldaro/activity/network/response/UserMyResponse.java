/*
 * Response body for the current user's own profile: BaseResponse plus a data block of profile,
 * VIP, balance, verification and feature-switch fields. Data also holds a nested Info with further
 * coin and income figures.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class UserMyResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public String nickname;
        public String avatar_url;
        public int sex;
        public int is_vip;
        public int vip_id;// 会员等级
        public String vip_overdue;// 会员到期时间
        public double available;// 可用余额
        public double coin;
        /**
         * One int carries either an account state or the posting flag, so readers must check for
         * 10 separately.
         */
        public int status;// 1,2,3 账号状态；10 可发布动态
        public int is_confirmed;
        public int confirmed_tips;// 认证提示 0不提示 1提示
        public int complete_ratio;// 资料完成度
        public int recruit_mark;// 招聘模块 0关闭 1开启
        public int recruit_entrance;// 招聘入口 0关闭 1开启
        public int chat_count;
        public int lead_update;
        public Info info;

        public static class Info implements NoProguard {
            public double coin;
            public int user_ct_tao;
            public double tao_income;
        }
    }
}
