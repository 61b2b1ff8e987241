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
        /** The album: photos and videos the user registered (common/registerUploadFile, common/uploadFile), in order. */
        public final List<Photo> photos = new CopyOnWriteArrayList<>();
        /** The other uploads of common/uploadFile (posts, report screenshots, partner pictures), in order. */
        public final List<Photo> files = new CopyOnWriteArrayList<>();
        /** Free private chats the user won from gift boxes (moment/open_box). */
        public int freeChats;
        /** Ids of the users this one blocked (ban/list, ban/delete). */
        public final java.util.Set<Integer> banned = ConcurrentHashMap.newKeySet();
        /** notify/update's switches by name, 0 or 1. */
        public final Map<String, Integer> switches = new ConcurrentHashMap<>();
        /** Set by user/logoff: login refuses the account. */
        public volatile boolean cancelled;
        /** The user whose invitation this user registered with (login's inviter), 0 for none. */
        public int inviterId;
        /** An operator approved the user's chatter application (approveChatter): recruit_mark 1. */
        public volatile boolean chatter;
        public final long registeredAt = System.currentTimeMillis();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        /** Every upload, the album's first: what a resource or item id of a request names. */
        public List<Photo> uploads() {
            List<Photo> all = new java.util.ArrayList<>(photos);
            all.addAll(files);
            return all;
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

    public StoredObject putObject(String bucket, String key, byte[] bytes, String contentType) {
        StoredObject object = new StoredObject(bytes, contentType, OssStore.md5Hex(bytes));
        objects.put(bucket + "/" + key, object);
        return object;
    }

    /** An object the app uploaded to the OSS bucket, or null. */
    public StoredObject object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** A post (MomentApi.momentAdd): the feed, a user's posts and the notifications read it. */
    public static class Moment {
        public final int id;
        public final int userId;
        public String content = "";
        public final List<String> images = new CopyOnWriteArrayList<>();
        public String video = "";
        public String cover = "";
        public final List<Integer> tagIds = new CopyOnWriteArrayList<>();
        public final long createdAt = System.currentTimeMillis() / 1000;
        public final java.util.Set<Integer> likes = ConcurrentHashMap.newKeySet();
        /** How many times each user liked the post (a user may like it up to ten times). */
        public final Map<Integer, Integer> likeNumbers = new ConcurrentHashMap<>();

        public Moment(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** Posts, newest last; a deleted post is removed. */
    public final List<Moment> moments = new CopyOnWriteArrayList<>();

    /** A card the user liked (type 1) or passed (type 0) on the Home cards (card/next), with when. */
    public static class CardPick {
        public final int userId;
        public final int targetId;
        public final int type;
        public final long at = System.currentTimeMillis();

        CardPick(int userId, int targetId, int type) {
            this.userId = userId;
            this.targetId = targetId;
            this.type = type;
        }
    }

    /** Card picks, oldest first. */
    public final List<CardPick> cardPicks = new CopyOnWriteArrayList<>();
    /** Cards a user may pick a day. */
    public volatile int cardQuota = 10;
    /** The answer of the channel survey ("where did you hear of us"), by user id. */
    public final Map<Integer, String> fromChannels = new ConcurrentHashMap<>();
    /** The last position a user reported (home/locationCity): lat, lon. */
    public final Map<Integer, double[]> locations = new ConcurrentHashMap<>();
    /** Greetings sent from the Home tab (home/sayHi): "from->to". */
    public final List<String> greetings = new CopyOnWriteArrayList<>();

    /** All registered users, in the order they registered. */
    public List<User> users() {
        List<User> all = new java.util.ArrayList<>(usersByMobile.values());
        all.sort(java.util.Comparator.comparingInt(u -> u.id));
        return all;
    }

    /** A comment on a post (comment/add); a reply has the id of the first-level comment it sits under. */
    public static class Comment {
        public final int id;
        public final int momentId;
        public final int userId;
        public final int parentId;
        public final int toUserId;
        public final String content;
        public final long createdAt = System.currentTimeMillis() / 1000;
        public final java.util.Set<Integer> likes = ConcurrentHashMap.newKeySet();

        Comment(int id, int momentId, int userId, int parentId, int toUserId, String content) {
            this.id = id;
            this.momentId = momentId;
            this.userId = userId;
            this.parentId = parentId;
            this.toUserId = toUserId;
            this.content = content;
        }
    }

    /** Comments and replies, oldest first; deleting a post or a comment removes them. */
    public final List<Comment> comments = new CopyOnWriteArrayList<>();

    /** A topic posts are tagged with (TagApi): the operators create them. */
    public static class Tag {
        public final int id;
        public final String name;
        public final String memo;
        public final boolean hot;
        /** Views of the topic's page (tag/info). */
        public int views;

        Tag(int id, String name, String memo, boolean hot) {
            this.id = id;
            this.name = name;
            this.memo = memo;
            this.hot = hot;
        }
    }

    /** Topics, in the order the operators created them. */
    public final List<Tag> tags = new CopyOnWriteArrayList<>();

    /** An operator creates a topic. */
    public Tag addTag(String name, String memo, boolean hot) {
        Tag tag = new Tag(itemIds.incrementAndGet(), name, memo, hot);
        tags.add(tag);
        return tag;
    }

    public Tag addTag(String name) {
        return addTag(name, "", false);
    }

    /** A gift box: the day's first post earns one; opening it gives free private chats. */
    public static class Box {
        public final int id;
        public final int userId;
        public boolean opened;

        Box(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    public final List<Box> boxes = new CopyOnWriteArrayList<>();

    /** A report of a post or a comment ("moment" or "comment"), kept for the operators. */
    public static class Report {
        public final String kind;
        public final int targetId;
        public final int userId;
        public final String content;

        Report(String kind, int targetId, int userId, String content) {
            this.kind = kind;
            this.targetId = targetId;
            this.userId = userId;
            this.content = content;
        }
    }

    /** Feedback a user sent (opinion/add). */
    public static class Opinion {
        public final int userId;
        public final String content;

        Opinion(int userId, String content) {
            this.userId = userId;
            this.content = content;
        }
    }

    public final List<Report> reports = new CopyOnWriteArrayList<>();

    /** Stores a post as moment/add does; the user's first post of the day earns a gift box. */
    public Moment addMoment(int userId, String content, String... images) {
        Moment moment = new Moment(itemIds.incrementAndGet(), userId);
        moment.content = content;
        moment.images.addAll(java.util.Arrays.asList(images));
        post(moment);
        return moment;
    }

    /** Stores a post (moment/add, addMoment): the id of the gift box it earned, the user's first of the day, or 0. */
    synchronized int post(Moment moment) {
        boolean postedToday = false;
        for (Moment m : moments) {
            postedToday |= m.userId == moment.userId && m.createdAt / 86400 == moment.createdAt / 86400;
        }
        moments.add(moment);
        NotifyEndpoints.posted(this, moment);
        if (postedToday) {
            return 0;
        }
        Box box = new Box(itemIds.incrementAndGet(), moment.userId);
        boxes.add(box);
        return box.id;
    }

    /** A partner activity (GroupApi.groupAdd): the type lists, its page, my lists and the applicants read it. */
    public static class Group {
        public final int id;
        public final int uid;
        public final int typeId;
        public int coverId;
        public String coverUrl = "";
        public int dateType;
        public int locationType;
        public int payType;
        public String content = "";
        public String startTime = "";
        /** 0 open, -1 closed. */
        public int status;
        public final List<GroupApply> applies = new CopyOnWriteArrayList<>();
        /** Reasons users reported it for ("uid:reason"). */
        public final List<String> reports = new CopyOnWriteArrayList<>();

        public Group(int id, int uid, int typeId) {
            this.id = id;
            this.uid = uid;
            this.typeId = typeId;
        }
    }

    /** An application to join a group (groupJoin); the organiser audits it (groupAudit). */
    public static class GroupApply {
        public final int id;
        public final int uid;
        /** 0 waiting, 1 accepted, -1 rejected. */
        public int status;
        /** Hidden from the applicant's "joined" list (groupApplyHide). */
        public boolean hidden;
        public final long at = System.currentTimeMillis();

        public GroupApply(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** Partner activities, oldest first. */
    public final List<Group> groups = new CopyOnWriteArrayList<>();

    /** A user by id, or null. */
    /** A user's page: likes, visits, ratings, reports and gifts. */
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

    /** A report of a user (report/add). */
    public static class UserReport {
        public final int reporterId;
        public final int targetId;
        public final int targetType;
        public final String reason;
        public final String memo;
        public final int resourceId;

        UserReport(int reporterId, int targetId, int targetType, String reason, String memo, int resourceId) {
            this.reporterId = reporterId;
            this.targetId = targetId;
            this.targetType = targetType;
            this.reason = reason;
            this.memo = memo;
            this.resourceId = resourceId;
        }
    }

    /** A gift of the catalogue (GiftApi.giftList): its price in coins and the public URL of its picture. */
    public static class Gift {
        public final int id;
        public final String name;
        public final int price;
        public final String url;

        Gift(int id, String name, int price, String url) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.url = url;
        }
    }

    /** Goods on sale (goods/list by goods_type: 1 VIP, 4 chat packs, 6 coins), as the operator published them. */
    public static class Goods {
        public final int id;
        public final int type;
        public final String title;
        public final double price;
        /** What a paid order gives: VIP days, chats, and coins given besides (goods/list's presented_coin); a coin
         *  pack (type 6) gives COINS_PER_YUAN coins a yuan of its price too, as the app's rows show it. */
        public int vipDays;
        public int chats;
        public double coins;
        /** What VIP of these goods gives a day besides the free allowance (goods/list's extend): cards (card/next),
         *  new chats (wechat/permission), partner posts and partner applications (group/join). */
        public int cardCount;
        public int openChats;
        public int groupMake;
        public int groupApply;

        Goods(int id, int type, String title, double price) {
            this.id = id;
            this.type = type;
            this.title = title;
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
    /** Scores (version/report_score) by target user id, then rater id. */
    public final Map<Integer, Map<Integer, Integer>> scores = new ConcurrentHashMap<>();
    public final List<Visit> visits = new CopyOnWriteArrayList<>();
    public final List<UserReport> userReports = new CopyOnWriteArrayList<>();
    /** The reasons a user can be reported for (set by the operator). */
    public final List<String> reportReasons = new CopyOnWriteArrayList<>(java.util.Arrays.asList(
            "色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "诈骗", "侮辱谩骂", "其他"));
    /** The gift catalogue, as the operator published it. */
    public final List<Gift> gifts = new CopyOnWriteArrayList<>();

    /** The operator publishes a gift (a run's own call: the catalogue is empty before); its picture, a stand-in
     *  (a disc of a colour of its own), goes into the bucket (gift/ID.png), which serves it. */
    public Gift addGift(String name, int price) {
        int id = itemIds.incrementAndGet();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = picture.createGraphics();
            g.setColor(java.awt.Color.getHSBColor(id * 0.618f % 1, 0.6f, 0.9f));
            g.fillOval(0, 0, 120, 120);
            g.dispose();
            javax.imageio.ImageIO.write(picture, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        putObject(OssStore.BUCKET, "gift/" + id + ".png", png.toByteArray(), "image/png");
        Gift gift = new Gift(id, name, price, "http://" + OssStore.HOST + "/gift/" + id + ".png");
        gifts.add(gift);
        return gift;
    }
    public final List<SentGift> sentGifts = new CopyOnWriteArrayList<>();

    public User userById(int id) {
        for (User user : usersByMobile.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** Users whose profile an operator has approved (user/my status 10: they may publish posts). */
    public final java.util.Set<Integer> approvedUsers = ConcurrentHashMap.newKeySet();

    public final List<Opinion> opinions = new CopyOnWriteArrayList<>();

    /** Releases below this version code must update (version/check's mini_code). */
    public volatile int minimumVersionCode;

    /** Operator settings version/check sends: moment_show (1 shows the 动态 tab) and box_tips (the gift box's title). */
    public volatile int momentShow = 1;
    public volatile String boxTips = "恭喜获得今日首发动态盲盒";

    /** user blocks target (as ban/add does). */
    public void ban(User user, int target) {
        user.banned.add(target);
    }

    /** Chat (ChatEndpoints): the chats a user may still open, whom each user already chats with, the service's FAQ
     *  and quick phrases (published by the operator), the phrases each user used per target, and the IM groups it created. */
    public static final int FREE_CHATS = 3;
    public final Map<Integer, Integer> chatsLeft = new ConcurrentHashMap<>();
    public final Map<Integer, java.util.Set<Integer>> chatTargets = new ConcurrentHashMap<>();
    public final List<String[]> serviceQuestions = new CopyOnWriteArrayList<>();
    public final List<String> accostPhrases = new CopyOnWriteArrayList<>();
    public final Map<String, java.util.Set<Integer>> usedPhrases = new ConcurrentHashMap<>();

    /** The operator publishes a question of the customer service's FAQ (service/questions) with its answer. */
    public void addQuestion(String question, String answer) {
        serviceQuestions.add(new String[]{question, answer});
    }

    /** The operator publishes a quick phrase of the chat (accost/messages). */
    public void addPhrase(String phrase) {
        accostPhrases.add(phrase);
    }

    /** The recharge explanation (document/recharge): its title and rows, as the operator published them. */
    public volatile String rechargeTitle = "";
    public final List<String> rechargeRows = new CopyOnWriteArrayList<>();

    /** The operator publishes the recharge explanation, replacing the one before. */
    public void publishRechargeText(String title, String... rows) {
        rechargeTitle = title;
        rechargeRows.clear();
        rechargeRows.addAll(java.util.Arrays.asList(rows));
    }

    /** Coins a chatter application costs without VIP (agent/recruitApply's offer), as the operator set it. */
    public volatile int recruitCoins = 50;
    public final Map<String, String> imGroups = new ConcurrentHashMap<>();

    /** An agent's earning (agent/earning): the rebate on a payment of a user the agent invited. */
    public static class Earning {
        public final int id;
        public final int userId;
        public final User from;
        public final double amount;
        public final long createdAt = System.currentTimeMillis();

        Earning(int id, int userId, User from, double amount) {
            this.id = id;
            this.userId = userId;
            this.from = from;
            this.amount = amount;
        }
    }

    /** The agents' rebate, in percent of what the users they invited pay. */
    public static final int REBATE_PERCENT = 10;
    /** The coins a yuan buys: a coin pack's row shows its price times this (MyWalletCoinAdapter). */
    static final int COINS_PER_YUAN = 10;
    final List<Earning> earnings = new CopyOnWriteArrayList<>();

    /** A payment of payer's (a paid order, Store.deliver): the user who invited them earns the rebate. Returns it, or
     *  null with no inviter. */
    public Earning paid(User payer, double amount) {
        if (payer.inviterId == 0) {
            return null;
        }
        Earning earning = new Earning(itemIds.incrementAndGet(), payer.inviterId, payer, amount * REBATE_PERCENT / 100);
        earnings.add(earning);
        return earning;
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
        /** The VIP goods bought last: their perks are the user's while VIP lasts. */
        public volatile Goods vipGoods;
        /** New chats opened with the VIP's daily free chats, by day (yyyy-MM-dd). */
        public final Map<String, Integer> vipChats = new ConcurrentHashMap<>();
        public final List<String> signInDays = new CopyOnWriteArrayList<>();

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

    /** The VIP plan the VIP pages select first (the dearest), or null: goods/list's extend and card/next tell its perks. */
    public Goods recommendedVip() {
        Goods plan = null;
        for (Goods g : goods) {
            if (g.type == 1 && (plan == null || g.price > plan.price)) {
                plan = g;
            }
        }
        return plan;
    }

    /** The VIP goods whose perks the user has now, or null without VIP. */
    public Goods vipGoods(User user) {
        Account account = account(user);
        return account.vip() ? account.vipGoods : null;
    }

    /** An operator approves the user's chatter application (agent/recruitApply); false when there is none. */
    public boolean approveChatter(User user) {
        user.chatter = account(user).recruitApplied;
        return user.chatter;
    }

    /** Gives what a paid order bought, and records the payment for the payer's inviter. */
    void deliver(Order order) {
        order.paid = true;
        Account account = accounts.computeIfAbsent(order.userId, id -> new Account());
        long now = System.currentTimeMillis() / 1000;
        account.vipUntil = Math.max(account.vipUntil, now) + order.goods.vipDays * 86400L;
        if (order.goods.vipDays > 0) {
            account.vipGoods = order.goods;
        }
        account.chats += order.goods.chats;
        double coins = (order.goods.type == 6 ? order.goods.price * COINS_PER_YUAN : 0) + order.goods.coins;
        if (coins > 0) {
            credit(account, 2, coins, "充值" + order.goods.title);
        }
        User payer = userById(order.userId);
        if (payer != null) {
            paid(payer, order.goods.price);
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

    /** Earnings a user received: a run's own call. */
    public void addEarnings(User user, double amount, String memo) {
        credit(account(user), 1, amount, memo);
    }

    /** Coins a user received: a run's own call. */
    public void addCoins(User user, double amount, String memo) {
        credit(account(user), 2, amount, memo);
    }

    /** Face authentication: the public URL of the face photo each user's liveness capture uploaded (from_type "4"). */
    public final Map<Integer, String> faceCaptures = new ConcurrentHashMap<>();
    /** Face authentication: the photos added by auth/image (item id) and whether each shows the captured face. */
    public final Map<Integer, Boolean> authPhotoResults = new ConcurrentHashMap<>();

    /** The guides each user went through (version/report_lead_action types; 4: the edit button of Mine). */
    public final Map<Integer, java.util.Set<Integer>> leadActions = new ConcurrentHashMap<>();

    User register(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> new User(ids.incrementAndGet(), m));
    }
}
