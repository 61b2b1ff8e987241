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

    /** Goods on sale (goods/list by goods_type: 1 VIP, 4 chat packs, 6 coins), as the operator published them. */
    public static class Goods {
        public final int id;
        public final int type;
        public final String title;
        public final double price;
        /** What a paid order gives: VIP days, chats, coins. */
        public int vipDays;
        public int chats;
        public double coins;

        Goods(int id, int type, String title, double price) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.price = price;
        }
    }

    public final List<Goods> goods = new CopyOnWriteArrayList<>();

    /** The operator publishes goods (a run's own call: nothing is on sale before). */
    public Goods addGoods(int type, String title, double price) {
        Goods g = new Goods(itemIds.incrementAndGet(), type, title, price);
        goods.add(g);
        return g;
    }

    /** An order/addAppPay order; pay_type 1 balance, 2 WeChat, 3 Alipay. Only balance orders, or markPaid, are paid. */
    public static class Order {
        public final int id;
        public final int userId;
        public final Goods goods;
        public final int payType;
        public volatile boolean paid;

        Order(int id, int userId, Goods goods, int payType) {
            this.id = id;
            this.userId = userId;
            this.goods = goods;
            this.payType = payType;
        }
    }

    public final List<Order> orders = new CopyOnWriteArrayList<>();

    /** One line of a user's earnings (type 1) or coin (type 2) history: account/log. */
    public static class LogEntry {
        public final int id;
        public final int type;
        public final double amount;
        public final String memo;
        public final long createdAt = System.currentTimeMillis() / 1000;

        LogEntry(int id, int type, double amount, String memo) {
            this.id = id;
            this.type = type;
            this.amount = amount;
            this.memo = memo;
        }
    }

    /** A user's money and quotas: coins, earnings, VIP, chats left, Alipay account, history, sign-ins. */
    public static class Account {
        public volatile double coin;
        public volatile double earnings;
        public volatile long vipUntil;
        public volatile int chats;
        public volatile String alipayAccount = "";
        public volatile String alipayName = "";
        public final List<LogEntry> log = new CopyOnWriteArrayList<>();
        public final List<Double> withdrawals = new CopyOnWriteArrayList<>();
        public volatile boolean recruitApplied;
        public final List<String> signInDays = new CopyOnWriteArrayList<>();
        public volatile boolean boxOpened;

        public boolean vip() {
            return vipUntil > System.currentTimeMillis() / 1000;
        }
    }

    final Map<Integer, Account> accounts = new ConcurrentHashMap<>();

    public Account account(User user) {
        return accounts.computeIfAbsent(user.id, id -> new Account());
    }

    /** Adds to a user's earnings (type 1) or coins (type 2) and logs it. */
    void credit(Account account, int type, double amount, String memo) {
        if (type == 2) {
            account.coin += amount;
        } else {
            account.earnings += amount;
        }
        account.log.add(0, new LogEntry(itemIds.incrementAndGet(), type, amount, memo));
    }

    /** Gives what a paid order bought. */
    void deliver(Order order) {
        order.paid = true;
        Account account = accounts.computeIfAbsent(order.userId, id -> new Account());
        long now = System.currentTimeMillis() / 1000;
        account.vipUntil = Math.max(account.vipUntil, now) + order.goods.vipDays * 86400L;
        account.chats += order.goods.chats;
        if (order.goods.coins > 0) {
            credit(account, 2, order.goods.coins, "充值" + order.goods.title);
        }
    }

    /** The payment provider's notice that an order was paid (a run's own call; no provider runs here). */
    public void markPaid(int orderId) {
        for (Order order : orders) {
            if (order.id == orderId && !order.paid) {
                deliver(order);
            }
        }
    }

    /** Earnings a user received (e.g. from gifts): a run's own call. */
    public void addEarnings(User user, double amount, String memo) {
        credit(account(user), 1, amount, memo);
    }

    /** Coins a user received: a run's own call. */
    public void addCoins(User user, double amount, String memo) {
        credit(account(user), 2, amount, memo);
    }

    User register(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> new User(ids.incrementAndGet(), m));
    }
}
