/*
 * Holds a list of user nickname and avatar entries. ItemData defines value equality over uid,
 * vip_id, nickname and avatar_url only, with a matching hashCode. This lets entries be
 * deduplicated in sets and maps, while the other fields are ignored.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.List;
import java.util.Objects;

public class GetNicknameIconResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard {

        public List<ItemData> list;
    }

    public static class ItemData implements NoProguard {
        public int uid;
        public String nickname;
        public String avatar_url;
        public int vip_id;
        public int group_mark;// 群标识组 0 不可用 1 可用
        public int im_mark;// im标识组 0 不可用 1 可用

        public long begin_time;
        public long end_time;
        public int create_day;
        /**
         * Two entries with the same uid, vip_id, nickname and avatar_url are equal even if
         * group_mark, im_mark, the times or create_day differ. Null names and urls compare equal
         * through Objects.equals, and the getClass check makes subclass instances unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemData itemData = (ItemData) o;
            return uid == itemData.uid &&
                    vip_id == itemData.vip_id &&
                    Objects.equals(nickname, itemData.nickname) &&
                    Objects.equals(avatar_url, itemData.avatar_url);
        }
        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal entries land in the same
            // bucket; change both methods together.
            return Objects.hash(uid, nickname, avatar_url, vip_id);
        }

        @Override
        public String toString() {
            return "ItemData{" +
                    "uid=" + uid +
                    ", nickname='" + nickname + '\'' +
                    ", avatar_url='" + avatar_url + '\'' +
                    ", vip_id=" + vip_id +
                    '}';
        }
    }
}
