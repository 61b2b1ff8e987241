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

    /** A user's page (issue 9): likes, visits, blocks, ratings, reports, gifts and coin balances. */
    public static class Visit {
        public final int visitorId;
        public final int targetId;
        public final int type;
        public final int itemId;
        public final long createdAt = System.currentTimeMillis() / 1000;

        Visit(int visitorId, int targetId, int type, int itemId) {
            this.visitorId = visitorId;
            this.targetId = targetId;
            this.type = type;
            this.itemId = itemId;
        }
    }

    public static class Report {
        public final int reporterId;
        public final int targetId;
        public final int targetType;
        public final String reason;
        public final String memo;
        public final int resourceId;

        Report(int reporterId, int targetId, int targetType, String reason, String memo, int resourceId) {
            this.reporterId = reporterId;
            this.targetId = targetId;
            this.targetType = targetType;
            this.reason = reason;
            this.memo = memo;
            this.resourceId = resourceId;
        }
    }

    /** A gift of the catalogue (GiftApi.giftList): its price in coins. */
    public static class Gift {
        public final int id;
        public final String name;
        public final int price;

        public Gift(int id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    /** Gifts sent (GiftApi.sendGift), oldest first. */
    public static class SentGift {
        public final int fromId;
        public final int toId;
        public final int giftId;
        public final int quantity;

        SentGift(int fromId, int toId, int giftId, int quantity) {
            this.fromId = fromId;
            this.toId = toId;
            this.giftId = giftId;
            this.quantity = quantity;
        }
    }

    /** Liked (card/like type 1) user ids by user id. */
    public final Map<Integer, java.util.Set<Integer>> likes = new ConcurrentHashMap<>();
    /** Blocked user ids by user id (ban/add, ban/delete). */
    public final Map<Integer, java.util.Set<Integer>> bans = new ConcurrentHashMap<>();
    /** Scores (version/report_score) by target user id, then rater id. */
    public final Map<Integer, Map<Integer, Integer>> scores = new ConcurrentHashMap<>();
    public final List<Visit> visits = new CopyOnWriteArrayList<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    /** The reasons a user can be reported for (set by the operator). */
    public final List<String> reportReasons = new CopyOnWriteArrayList<>(java.util.Arrays.asList(
            "色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "诈骗", "侮辱谩骂", "其他"));
    /** The gift catalogue (set by the operator). */
    public final List<Gift> gifts = new CopyOnWriteArrayList<>(java.util.Arrays.asList(
            new Gift(1, "玫瑰", 1), new Gift(2, "爱心", 10), new Gift(3, "跑车", 520)));
    public final List<SentGift> sentGifts = new CopyOnWriteArrayList<>();
    /** Coin (渡币) balances by user id; none is 0. */
    public final Map<Integer, Integer> coinBalances = new ConcurrentHashMap<>();

    public User userById(int id) {
        for (User user : usersByMobile.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    User register(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> new User(ids.incrementAndGet(), m));
    }
}
