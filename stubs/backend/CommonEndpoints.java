// Stand-in for Duta's backend: the common/* endpoints that take the public URLs of files the app put into the OSS
// bucket (OssStore): checkFile (are they images we hold), registerUploadFile (the photos of the profile steps) and
// uploadFile (album, posts, report screenshots, partner pictures, face photos). A URL counts only when its object is in the bucket.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CommonEndpoints {
    /** The from_types of the album's uploads: 1 the avatar, 2 photos, 3 videos. */
    private static final List<String> ALBUM_TYPES = java.util.Arrays.asList("1", "2", "3");
    private final Store store;
    private final UserEndpoints users;

    CommonEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/common/checkFile", this::checkFile);
        backend.register("/api/v1/common/registerUploadFile", this::registerUploadFile);
        backend.register("/api/v1/common/uploadFile", this::uploadFile);
    }

    /** file_url: a JSON array of URLs (or one URL). */
    static List<String> urls(JsonObject params) {
        List<String> urls = new ArrayList<>();
        JsonElement value = params.get("file_url");
        if (value != null && value.isJsonArray()) {
            for (JsonElement url : value.getAsJsonArray()) {
                if (!url.isJsonNull()) {
                    urls.add(url.getAsString());
                }
            }
        } else if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
            urls.add(value.getAsString());
        }
        return urls;
    }

    static int number(JsonObject params, String key) {
        String value = UserEndpoints.string(params, key);
        try {
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The bucket's object behind a public URL, or null. */
    private Store.StoredObject objectAt(String url) {
        String key = OssStore.keyOf(url);
        return key == null ? null : store.object(OssStore.BUCKET, key);
    }

    /** JPEG, PNG, GIF or WebP, by the file's first bytes. */
    static boolean isImage(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return true;
        }
        if (b.length >= 4 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return true;
        }
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return true;
        }
        return b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P';
    }

    /** The URLs (and their indexes) that name images held in the bucket. */
    private JsonElement checkFile(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        List<String> urls = urls(params);
        JsonArray successList = new JsonArray();
        JsonArray successIndexList = new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            Store.StoredObject object = objectAt(urls.get(i));
            if (object != null && isImage(object.bytes)) {
                successList.add(urls.get(i));
                successIndexList.add(i);
            }
        }
        JsonObject data = new JsonObject();
        data.add("success_list", successList);
        data.add("success_index_list", successIndexList);
        return data;
    }

    /**
     * The photos of the last profile step, in the order shown (the first is meant as the avatar, which
     * user/completeData then sets with avatar_id). Every URL must name an image in the bucket, because the app
     * pairs the returned item ids with its photos by position. Replies LoginResponse.data plus the ids.
     */
    private JsonElement registerUploadFile(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        List<String> urls = urls(params);
        if (urls.isEmpty()) {
            throw new DutaBackend.ApiError(1101, "请上传照片");
        }
        for (String url : urls) {
            Store.StoredObject object = objectAt(url);
            if (object == null || !isImage(object.bytes)) {
                throw new DutaBackend.ApiError(1102, "照片上传失败，请重新上传");
            }
        }
        int width = number(params, "width");
        int height = number(params, "height");
        JsonArray ids = new JsonArray();
        for (String url : urls) {
            Store.Photo photo = new Store.Photo(store.itemIds.incrementAndGet(), url, 1, width, height, 0);
            user.photos.add(photo);
            ids.add(photo.id);
        }
        JsonObject data = UserEndpoints.loginData(user);
        data.add("success_item_id_list", ids);
        data.addProperty("avatar_id", ids.get(0).getAsInt());
        return data;
    }

    /**
     * Registers uploaded files (type "1" images, "2" videos) under one resource (resource_id 0 starts a new one);
     * URLs whose object is missing (or, for images, is no image) are left out of success_list. Only the album's
     * uploads (from_type 1 the avatar, 2 photos, 3 videos) go into the album; from_type 4 is the face capture.
     * With to_moment 1 ("同步到动态") an approved user's upload is also posted, as moment/add posts.
     */
    private JsonElement uploadFile(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        String fromType = UserEndpoints.string(params, "from_type");
        int type = number(params, "type") == 2 ? 2 : 1;
        int resourceId = number(params, "resource_id");
        if (resourceId == 0) {
            resourceId = store.itemIds.incrementAndGet();
        }
        JsonArray successList = new JsonArray();
        JsonArray ids = new JsonArray();
        for (String url : urls(params)) {
            Store.StoredObject object = objectAt(url);
            if (object == null || (type == 1 && !isImage(object.bytes))) {
                continue;
            }
            Store.Photo photo = new Store.Photo(store.itemIds.incrementAndGet(), url, type,
                    number(params, "width"), number(params, "height"), resourceId);
            if ("4".equals(fromType)) {
                store.faceCaptures.put(user.id, url);
            } else {
                (ALBUM_TYPES.contains(fromType) ? user.photos : user.files).add(photo);
            }
            successList.add(url);
            ids.add(photo.id);
        }
        if (ids.size() == 0) {
            throw new DutaBackend.ApiError(1102, "文件上传失败，请重新上传");
        }
        if (number(params, "to_moment") == 1 && store.approvedUsers.contains(user.id)) {
            List<String> added = new ArrayList<>();
            successList.forEach(url -> added.add(url.getAsString()));
            Store.Moment moment = store.addMoment(user.id, "", type == 1 ? added.toArray(new String[0]) : new String[0]);
            if (type == 2) {
                moment.video = added.get(0);
                moment.cover = moment.video + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto,f_jpg";
            }
        }
        JsonObject data = new JsonObject();
        data.add("success_list", successList);
        data.add("success_item_id_list", ids);
        data.addProperty("resource_id", resourceId);
        data.addProperty("item_id", ids.get(0).getAsInt());
        return data;
    }
}
