package com.raldaro.activity.network.response;

import com.business.NoProguard;

public class GetPrivacySettingReponse extends BaseResponse {

    public Data data;

    /**
     * Each flag is 0 or 1. A missing field reads as 0, which is the off or not-blocked state for
     * every flag.
     */
    public static class Data implements NoProguard {
        public int individuation;//个性化推荐（0关 1开）
        public int msg_like;//赞我的信息，0 不屏蔽、1屏蔽
        public int hide_distance;//地址隐身，0显示、1隐身
        public int msg_wallet;//钱包消息，0 不屏蔽、1屏蔽
        public int hide_home;//首页隐身状态，0关 1开
        public int msg_comment;//评论我的信息，0 不屏蔽、1屏蔽
        public int msg_system;//系统消息，0 不屏蔽、1屏蔽
        public int msg_private;//私信，0 不屏蔽、1屏蔽
        public int msg_stranger;//陌生人招呼，0 不屏蔽、1屏蔽
    }
}
