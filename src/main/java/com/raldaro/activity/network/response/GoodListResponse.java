/*
 * Holds a list of goods entries plus an extend block of integer limits and texts. It also holds a
 * discount with a title and an end_time string.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;

public class GoodListResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public ItemData extend;
        public Discount discount;
        public List<ListData> list;

    }

    public static class ItemData implements NoProguard{
        public int card_count_limit;
        public int open_chat_limit;
        public int group_make_limit;
        public int group_apply_limit;
        public int[] colorIndex;
        public String content;
        public String weChat;
    }

    public static class ListData implements NoProguard {
        public int id;
        public String name;
        public String title;
        public String describe;
        public String memo;
        public String discount;
        public String discount_amount;
        public String discount_id;
        /**
         * price and presented_coin are boxed Double, so they can be null, and unboxing a null one
         * throws NullPointerException.
         */
        public Double price;
        public Double presented_coin;
        public int vip_id;
        public int chat_count;

        /**
         * isSelected is a plain boolean that defaults to false, unlike the boxed price fields.
         */
        public boolean isSelected;

    }

    public static class Discount implements NoProguard{
        public String title;
        public String end_time;
    }

}
