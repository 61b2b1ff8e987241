// Stand-in for Duta's backend: the auth/* endpoints of the real-person (face) authentication. The face photo is the
// one the liveness capture uploaded (common/uploadFile with from_type "4", kept in Store.faceCaptures). Baidu's face
// comparison is a service that can't be had, so "shows the same person" is a plain stand-in: the two images, decoded
// and sampled on a 16x16 grid of grey levels, differ by little on average (the same picture, re-encoded).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class AuthEndpoints {
    private static final int SIDE = 16;
    /** Largest mean difference of grey levels (0-255) that still counts as the same face. */
    private static final int MAX_MEAN_DIFFERENCE = 12;
    private final Store store;
    private final UserEndpoints users;

    AuthEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/auth/album", this::album);
        backend.register("/api/v1/auth/image", this::image);
        backend.register("/api/v1/auth/save", this::save);
    }

    private int[] face(Store.User user) throws DutaBackend.ApiError {
        String url = store.faceCaptures.get(user.id);
        int[] face = url == null ? null : grey(url);
        if (face == null) {
            throw new DutaBackend.ApiError(1201, "请先完成人脸采集");
        }
        return face;
    }

    /**
     * Compares the captured face with the photos of my album: -1 when the album holds no photo, 1 when one shows me
     * (then I am authenticated), 0 when none does (the app then lets me mark my photos).
     */
    private JsonElement album(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int[] face = face(user);
        int result = -1;
        for (Store.Photo photo : user.photos) {
            if (photo.type != 1) {
                continue;
            }
            int[] image = grey(photo.url);
            if (image != null && sameFace(face, image)) {
                result = 1;
                break;
            }
            result = 0;
        }
        if (result == 1) {
            user.profile.put("is_confirmed", "1");
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        return data;
    }

    /** Adds an authentication photo to my album; result 1 when it shows the captured face. */
    private JsonElement image(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int[] face = face(user);
        String url = UserEndpoints.string(params, "file_url");
        int[] image = url.isEmpty() ? null : grey(url);
        if (image == null) {
            throw new DutaBackend.ApiError(1102, "照片上传失败，请重新上传");
        }
        Store.Photo photo = new Store.Photo(store.itemIds.incrementAndGet(), url, 1, 0, 0, 0);
        user.photos.add(photo);
        boolean same = sameFace(face, image);
        store.authPhotoResults.put(photo.id, same);
        JsonObject data = new JsonObject();
        data.addProperty("result", same ? 1 : 0);
        data.addProperty("item_id", photo.id);
        return data;
    }

    /** type "save": the marked photos (item_ids) must be mine and show my face; then I am authenticated. */
    private JsonElement save(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        if (!"save".equals(UserEndpoints.string(params, "type"))) {
            return new JsonObject();
        }
        JsonElement ids = params.get("item_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new DutaBackend.ApiError(1202, "当前相册没有认证照片,无法提交");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            boolean mine = user.photos.stream().anyMatch(p -> p.id == id.getAsInt());
            if (!mine || !store.authPhotoResults.getOrDefault(id.getAsInt(), false)) {
                throw new DutaBackend.ApiError(1203, "照片不是本人，无法提交");
            }
        }
        user.profile.put("is_confirmed", "1");
        return new JsonObject();
    }

    /** The bucket's image behind a public URL as SIDE x SIDE grey levels, or null. */
    private int[] grey(String url) {
        String key = OssStore.keyOf(url);
        Store.StoredObject object = key == null ? null : store.object(OssStore.BUCKET, key);
        if (object == null) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(object.bytes));
            if (image == null) {
                return null;
            }
            // the grey level at the centre of each cell of a SIDE x SIDE grid
            int[] levels = new int[SIDE * SIDE];
            for (int y = 0; y < SIDE; y++) {
                for (int x = 0; x < SIDE; x++) {
                    int rgb = image.getRGB((2 * x + 1) * image.getWidth() / (2 * SIDE), (2 * y + 1) * image.getHeight() / (2 * SIDE));
                    levels[y * SIDE + x] = (((rgb >> 16) & 0xFF) * 299 + ((rgb >> 8) & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000;
                }
            }
            return levels;
        } catch (IOException e) {
            return null;
        }
    }

    static boolean sameFace(int[] a, int[] b) {
        long total = 0;
        for (int i = 0; i < a.length; i++) {
            total += Math.abs(a[i] - b[i]);
        }
        return total / a.length <= MAX_MEAN_DIFFERENCE;
    }
}
