/*
 * Response body of a permission check. data holds a result code, a flag for prompting profile
 * completion, a contact string, and a Permission block describing a dialog. The dialog has a
 * verdict, title and message with their colours, close behaviour, icon type, and a list of
 * Contents buttons. Each button carries text, an event with its value, and group, goods, price and
 * consume-type fields.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class UserPermissionDialogResponse extends BaseResponse {

    public Data data;

    public static class Data implements NoProguard {
        public int result;
        public int complete_show;// 是否提示完善资料 1提示
        public String userContact;// 用户联系方式
        public Permission permission;

        public static class Permission implements NoProguard {
            public int result;// 1 :允许聊天 2 :提醒用户加入组织 3: 禁止聊天
            public int closeType;// 1：可点击关闭 0：不可点击关闭
            public String msg;// 提示语
            /**
             * Both colour fields are raw int arrays; nothing here fixes their length or format.
             */
            public int[] msgColor;
            public String title;// 标題
            public int[] titleColor;
            public String weChat;// 微信号
            public String userContact;// 用户联系方式
            public int iconType;// 图标类型 101 充值
            public int join_result;
            public List<Contents> contents;

            public static class Contents implements NoProguard {
                public String text;// 按钮文字
                public String event;
                public String event_value;
                public int group_id;
                public int iconType;
                public String goods_id;
                public String price;
                public int consume_type;
            }
        }
    }
}
