/*
 * Serializable system message payload. It carries a moment id and type, title and content text,
 * amount and nickname color arrays, a click type, a greeting count and a uid string.
 */
package io.rong.imkit.conversation.messgelist.provider;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class SystemMessage implements Serializable {

    public int moment_id;// 动态id
    public String tittle;// 通用标题文案
    public String content;// 通用内容文案
    public int moment_type;//动态文案类型
    public int[] amountColor;//金额颜色
    public int[] nicknameColor;//昵称颜色
    public String type;//点击类型
    public int number;//打招呼人数
    public String uid;
}
