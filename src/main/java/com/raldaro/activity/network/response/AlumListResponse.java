/*
 * Holds an album item list and converts it into UrlData objects. The instance toUrlData reads this
 * reply's data.list, while the static variant takes any ItemData list, such as
 * UserDetailResponse.Data.image_list. Both pass file_type, url, status, item_id and is_self, in
 * that order, to the UrlData constructor. Both return null, not an empty list, when there is
 * nothing to copy.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;
import com.raldaro.activity.activity.userdata.UrlData;

import java.util.ArrayList;
import java.util.List;

public class AlumListResponse extends BaseResponse {
    public Data data;

    @Override
    public String toString() {
        return "AlumListResponse{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Returns null when data, data.list or the list itself is empty, so callers must null-check.
     * Otherwise it returns one UrlData per item in list order; for example, two items give a
     * two-element list.
     */
    public List<UrlData> toUrlData() {
        if (data != null && data.list != null && !data.list.isEmpty()) {
            List<UrlData> urlData = new ArrayList<>();
            for (AlumListResponse.ItemData itemData : data.list) {
                urlData.add(new UrlData(itemData.file_type, itemData.url, itemData.status, itemData.item_id, itemData.is_self));
            }
            return urlData;
        }
        return null;
    }

    /**
     * Uses the same mapping and null rule as the instance method, but works on a caller-supplied
     * list and returns the concrete ArrayList type.
     */
    public static ArrayList<UrlData> toUrlData(List<ItemData> source) {
        if (source == null || source.isEmpty()) return null;
        ArrayList<UrlData> itemData = new ArrayList<>();
        for (AlumListResponse.ItemData listData : source) {
            itemData.add(new UrlData(listData.file_type, listData.url, listData.status, listData.item_id, listData.is_self));
        }
        return itemData;
    }

    public static class Data implements NoProguard{

        public List<ItemData> list;

        @Override
        public String toString() {
            return "Data{" +
                    "list=" + list +
                    '}';
        }
    }

    public static class ItemData implements NoProguard {
        public int file_type;//(1本地图片，2视频，3云端图片)
        public String url;//是本地视频时localUrl为thumb 服务器为原视频
        public int status;//(0审核中，1默认，2审核通过，3个人权限，4审核失败)
        public int item_id;
        public int is_self;
        /**
         * userId is printed by toString but is not passed to UrlData, so both conversions drop it.
         */
        public int userId;

        @Override
        public String toString() {
            return "ItemData{" +
                    "file_type=" + file_type +
                    ", url='" + url + '\'' +
                    ", status=" + status +
                    ", item_id=" + item_id +
                    ", is_self=" + is_self +
                    ", userId=" + userId +
                    '}';
        }
    }

}
