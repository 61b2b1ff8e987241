// Stand-in for Duta's backend: publishing a post. tag/list (the topics the operators created) and moment/add, which
// stores the post into Store.moments with the photos or the video the user registered under its resource_id
// (common/uploadFile). Only a user whose profile an operator approved may publish.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PublishEndpoints {
    private final Store store;
    private final UserEndpoints users;

    PublishEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/tag/list", this::tagList);
        backend.register("/api/v1/moment/add", this::momentAdd);
    }

    /** DynamicTopicListResponse.data.list: {id, name}. */
    private JsonElement tagList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        JsonArray list = new JsonArray();
        for (Store.Tag tag : store.tags) {
            JsonObject item = new JsonObject();
            item.addProperty("id", tag.id);
            item.addProperty("name", tag.name);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * DynamicPublishRequest: content, type (1 photos, 2 video), resource_id (of common/uploadFile), snap_time (the
     * cover's time in the video, ms), tags. Replies DynamicPublishResponse.data {result, box_id (the gift box the
     * day's first post earns, else 0), permission}.
     */
    private JsonElement momentAdd(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        if (!store.approvedUsers.contains(user.id)) {
            throw new DutaBackend.ApiError(1201, "请等待资料审核通过");
        }
        int resourceId = CommonEndpoints.number(params, "resource_id");
        Store.Moment moment = new Store.Moment(store.itemIds.incrementAndGet(), user.id);
        moment.content = UserEndpoints.string(params, "content");
        if (resourceId != 0) {
            for (Store.Photo photo : user.uploads()) {
                if (photo.resourceId != resourceId) {
                    continue;
                }
                if (photo.type == 2) {
                    moment.video = photo.url;
                    moment.cover = photo.url + "?x-oss-process=video/snapshot,t_" + CommonEndpoints.number(params, "snap_time")
                            + ",m_fast,ar_auto,f_jpg";
                } else {
                    moment.images.add(photo.url);
                }
            }
            if (moment.images.isEmpty() && moment.video.isEmpty()) {
                throw new DutaBackend.ApiError(1202, "文件不存在，请重新上传");
            }
        }
        if (moment.content.isEmpty() && moment.images.isEmpty() && moment.video.isEmpty()) {
            throw new DutaBackend.ApiError(1203, "请输入动态内容");
        }
        JsonElement tags = params.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement tag : tags.getAsJsonArray()) {
                for (Store.Tag known : store.tags) {
                    if (known.id == tag.getAsInt()) {
                        moment.tagIds.add(known.id);
                    }
                }
            }
        }
        int boxId = store.post(moment);
        JsonObject permission = new JsonObject();
        permission.addProperty("result", 1);
        JsonObject data = new JsonObject();
        data.addProperty("result", 1);
        data.addProperty("box_id", boxId);
        data.add("permission", permission);
        return data;
    }
}
