// Stand-in for Duta's backend: the in-memory data the endpoints share.
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public static class User {
        public final int id;
        public final String mobile;
        public String token;
        public int sex = -1;
        public String nickname = "";
        public String birthday = "";
        public String avatar_url = "";
        public int avatar_id;
        public int city_id;
        public int province_id;
        public int complete_info;
        public final Map<String, String> profile = new ConcurrentHashMap<>();
        /** Photos and videos the user registered (common/registerUploadFile, common/uploadFile), in order. */
        public final List<Photo> photos = new CopyOnWriteArrayList<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    /** A registered upload: its item id, the public URL of its OSS object and what the app said about it. */
    public static class Photo {
        public final int id;
        public final String url;
        public final int type;
        public final int width;
        public final int height;
        public final int resourceId;

        Photo(int id, String url, int type, int width, int height, int resourceId) {
            this.id = id;
            this.url = url;
            this.type = type;
            this.width = width;
            this.height = height;
            this.resourceId = resourceId;
        }
    }

    /** An object of the OSS bucket. */
    public static class StoredObject {
        public final byte[] bytes;
        public final String contentType;
        public final String etag;

        StoredObject(byte[] bytes, String contentType, String etag) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
        }
    }

    /** An app release: the version check offers it to an app whose version code is lower. */
    public static class Release {
        public final int versionCode;
        public final String version;
        public final String content;
        public final boolean forced;

        public Release(int versionCode, String version, String content, boolean forced) {
            this.versionCode = versionCode;
            this.version = version;
            this.content = content;
            this.forced = forced;
        }
    }

    /** The latest release, null before one is published. */
    public volatile Release latestRelease;

    private final AtomicInteger ids = new AtomicInteger(1000);
    final AtomicInteger itemIds = new AtomicInteger(5000);
    final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    final Map<String, User> usersByToken = new ConcurrentHashMap<>();

    /** The SMS code last sent to a mobile number (what the user reads off the phone). */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    StoredObject putObject(String bucket, String key, byte[] bytes, String contentType) {
        StoredObject object = new StoredObject(bytes, contentType, OssStore.md5Hex(bytes));
        objects.put(bucket + "/" + key, object);
        return object;
    }

    /** An object the app uploaded to the OSS bucket, or null. */
    public StoredObject object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** Face authentication: the public URL of the face photo each user's liveness capture uploaded (from_type "4"). */
    public final Map<Integer, String> faceCaptures = new ConcurrentHashMap<>();
    /** Face authentication: the photos added by auth/image (item id) and whether each shows the captured face. */
    public final Map<Integer, Boolean> authPhotoResults = new ConcurrentHashMap<>();

    User register(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> new User(ids.incrementAndGet(), m));
    }
}
