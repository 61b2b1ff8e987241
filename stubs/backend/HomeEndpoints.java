// Stand-in for Duta's backend: the Home tab's lists (home/index, the recommendations, new users), its city lookup,
// the channel survey, the recommendation cards (card/next, card/list) and the albums and posts the cards show.
// Every list is computed from the users registered in the store; cities are named from the app's own city list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class HomeEndpoints {
    /** The cities home/locationCity places a position in: city id (as in the app's city_list.json), latitude, longitude. */
    private static final double[][] CITIES = {
            {1101, 39.90, 116.40}, {3101, 31.23, 121.47}, {4401, 23.13, 113.26},
            {4403, 22.54, 114.06}, {3301, 30.27, 120.15}, {3201, 32.06, 118.80},
            {4201, 30.59, 114.31}, {5101, 30.57, 104.07}, {5001, 29.56, 106.55},
            {6101, 34.34, 108.94}};
    /** City names by id: the app's own city list (src/main/assets/city_list.json, the profile step's picker). */
    private static Map<Integer, String> cityNames;
    static final String[] CHANNELS = {"朋友推荐", "应用商店", "抖音", "小红书", "微信", "其他"};

    private final Store store;
    private final UserEndpoints users;

    HomeEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/home/index", this::homeIndex);
        backend.register("/api/v1/home/suggestWomanV2", (p, r) -> suggest(p, r, false));
        backend.register("/api/v1/home/suggestMan", (p, r) -> suggest(p, r, false));
        backend.register("/api/v1/suggest/list", (p, r) -> suggest(p, r, true));
        backend.register("/api/v1/home/suggestList", this::todayFate);
        backend.register("/api/v1/home/locationCity", this::locationCity);
        backend.register("/api/v1/home/sayHi", this::sayHi);
        backend.register("/api/v1/version/channel_option", (p, r) -> channelOptions());
        backend.register("/api/v1/version/report_channel", this::reportChannel);
        backend.register("/api/v1/card/next", this::cardNext);
        backend.register("/api/v1/card/list", this::cardList);
        backend.register("/api/v1/album/list", this::albumList);
        // the posts' own endpoints (the dynamics area) serve the list where they are registered
        DutaBackend.Endpoint posts = backend.register("/api/v1/moment/list", this::momentList);
        if (posts != null) {
            backend.register("/api/v1/moment/list", posts);
        }
    }

    /** The other users who completed their profile, in the order they registered. */
    private List<Store.User> others(Store.User me, Predicate<Store.User> filter) {
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (u.id != me.id && u.complete_info == 1 && u.sex != -1 && filter.test(u)) {
                found.add(u);
            }
        }
        return found;
    }

    static int age(Store.User u) {
        try {
            return Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static synchronized String cityName(int cityId) {
        if (cityNames == null) {
            cityNames = new HashMap<>();
            try (Reader in = Files.newBufferedReader(Paths.get("src/main/assets/city_list.json"))) {
                for (JsonElement province : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data")) {
                    for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                        cityNames.put(city.getAsJsonObject().get("city_id").getAsInt(),
                                city.getAsJsonObject().get("city_name").getAsString());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return cityNames.getOrDefault(cityId, "");
    }

    private String distance(Store.User me, Store.User u) {
        double km = km(me, u);
        return km < 0 ? "" : String.format("%.1fkm", km);
    }

    private double km(Store.User me, Store.User u) {
        double[] a = store.locations.get(me.id);
        double[] b = store.locations.get(u.id);
        if (a == null || b == null) {
            return -1;
        }
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** HomeIndexResponse.Data.ListData (also LikeOrDisLikeResponse's user). */
    private JsonObject listItem(Store.User me, Store.User u) {
        JsonObject item = new JsonObject();
        item.addProperty("id", u.id);
        item.addProperty("nickname", u.nickname);
        item.addProperty("avatar_url", u.avatar_url);
        item.addProperty("sex", u.sex);
        item.addProperty("age", age(u));
        UserEndpoints.badges(store, u, item);
        item.addProperty("city_name", cityName(u.city_id));
        item.addProperty("status", "offline");
        item.addProperty("distance", distance(me, u));
        item.addProperty("online_status", "");
        item.addProperty("online_icon", 3);
        item.addProperty("constellation", "");
        item.addProperty("relationship", u.profile.getOrDefault("relationship", ""));
        item.addProperty("is_valid", 1);
        item.addProperty("tag", "");
        item.addProperty("online_text", "");
        return item;
    }

    private JsonObject page(Store.User me, List<Store.User> found, JsonObject params) {
        int size = Math.max(1, CommonEndpoints.number(params, "pageSize"));
        int from = Math.max(0, CommonEndpoints.number(params, "pageIndex") - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            list.add(listItem(me, found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * get_type 1 nearby (city_id, 1 being the app's "no city"; nearest first where both positions are known), 2 active (order_by_type 2: newest
     * first), both of the asked sex and age range (a user without a birthday passes it); 3 nickname search. A user
     * without an avatar sees the list blurred, and its permission opens the "upload an avatar" paywall.
     */
    private JsonElement homeIndex(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        int type = CommonEndpoints.number(params, "get_type");
        int sex = CommonEndpoints.number(params, "sex");
        int cityId = CommonEndpoints.number(params, "city_id");
        int minAge = CommonEndpoints.number(params, "min_age");
        int maxAge = CommonEndpoints.number(params, "max_age");
        String nickname = UserEndpoints.string(params, "nickname");
        if (type == 3 && nickname.isEmpty()) {
            throw new DutaBackend.ApiError(1201, "请输入昵称");
        }
        List<Store.User> found = others(me, u -> {
            if (type == 3) {
                return u.nickname.contains(nickname);
            }
            int age = age(u);
            return u.sex == sex && (age == 0 || (age >= minAge && age <= maxAge))
                    && (type != 1 || cityId <= 1 || u.city_id == cityId);
        });
        if (type == 1) {
            found.sort(Comparator.comparingDouble(u -> km(me, u) < 0 ? Double.MAX_VALUE : km(me, u)));
        } else if (type == 2 && CommonEndpoints.number(params, "order_by_type") == 2) {
            found.sort(Comparator.comparingInt((Store.User u) -> u.id).reversed());
        }
        JsonObject data = page(me, found, params);
        data.addProperty("filter_mark", 0);
        JsonObject permission = new JsonObject();
        permission.add("titleColor", new JsonArray());
        permission.add("contents", new JsonArray());
        if (me.avatar_id == 0) {
            permission.addProperty("result", 3);
            permission.addProperty("closeType", 1);
            permission.addProperty("iconType", 10);
            permission.addProperty("title", "上传真实头像后才能查看TA的照片");
            permission.addProperty("msg", "");
            JsonObject upload = new JsonObject();
            upload.addProperty("text", "上传头像");
            upload.addProperty("event", "update_info");
            upload.addProperty("event_value", "");
            permission.getAsJsonArray("contents").add(upload);
        } else {
            permission.addProperty("result", 1);
        }
        data.add("permission", permission);
        return data;
    }

    /** The users of the other sex; the new-user suggestions put the newest first. */
    private JsonElement suggest(JsonObject params, DutaBackend.Request request, boolean newestFirst)
            throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        return page(me, otherSex(me, newestFirst), params);
    }

    /** The users of the other sex, in registration order or newest first. */
    private List<Store.User> otherSex(Store.User me, boolean newestFirst) {
        List<Store.User> found = others(me, u -> u.sex != me.sex);
        if (newestFirst) {
            found.sort(Comparator.comparingInt((Store.User u) -> u.id).reversed());
        }
        return found;
    }

    /** Today's fate (TodaFateResponse.data.list: uid, nickname, avatar_url): the users of the other sex, newest first. */
    private JsonElement todayFate(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        JsonArray list = new JsonArray();
        for (Store.User u : otherSex(me, true)) {
            JsonObject item = new JsonObject();
            item.addProperty("uid", u.id);
            item.addProperty("nickname", u.nickname);
            item.addProperty("avatar_url", u.avatar_url);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The nearest city of the table to lat/lon; the position is kept for the distances. */
    private JsonElement locationCity(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(UserEndpoints.string(params, "lat"));
            lon = Double.parseDouble(UserEndpoints.string(params, "lon"));
        } catch (NumberFormatException e) {
            throw new DutaBackend.ApiError(1202, "定位失败");
        }
        if (lat == 0 && lon == 0) {
            throw new DutaBackend.ApiError(1202, "定位失败");
        }
        store.locations.put(me.id, new double[]{lat, lon});
        double[] nearest = CITIES[0];
        for (double[] city : CITIES) {
            if (Math.hypot(city[1] - lat, city[2] - lon) < Math.hypot(nearest[1] - lat, nearest[2] - lon)) {
                nearest = city;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", (int) nearest[0]);
        data.addProperty("name", cityName((int) nearest[0]));
        return data;
    }

    private JsonElement sayHi(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        JsonElement uids = params.get("target_uids");
        if (uids == null || !uids.isJsonArray() || uids.getAsJsonArray().size() == 0) {
            throw new DutaBackend.ApiError(1203, "请选择要打招呼的人");
        }
        for (JsonElement uid : uids.getAsJsonArray()) {
            if (uid.getAsInt() != me.id && store.users().stream().anyMatch(u -> u.id == uid.getAsInt())) {
                store.greetings.add(me.id + "->" + uid.getAsInt());
                greet(me.id, uid.getAsInt());
            }
        }
        return null;
    }

    /** The greeting reaches the target as my chat message: the first of the accost phrases (accost/messages's) I
     *  haven't used with her yet (the last one when all are), which then counts as used (accost/addMessageTime). */
    private void greet(int from, int to) {
        java.util.Set<Integer> used = store.usedPhrases.computeIfAbsent(ChatEndpoints.phraseKey(from, to),
                k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        int i = 0;
        while (i < store.accostPhrases.size() - 1 && used.contains(i + 1)) {
            i++;
        }
        if (i < store.accostPhrases.size()) {
            used.add(i + 1);
            io.rong.imlib.RongServer.send(String.valueOf(from), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    String.valueOf(to), io.rong.message.TextMessage.obtain(store.accostPhrases.get(i)));
        }
    }

    private JsonElement channelOptions() {
        JsonArray options = new JsonArray();
        for (String channel : CHANNELS) {
            options.add(channel);
        }
        JsonObject data = new JsonObject();
        data.add("options", options);
        return data;
    }

    private JsonElement reportChannel(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        String channel = UserEndpoints.string(params, "from_channel");
        if (!java.util.Arrays.asList(CHANNELS).contains(channel)) {
            throw new DutaBackend.ApiError(1204, "请选择渠道");
        }
        store.fromChannels.put(me.id, channel);
        return null;
    }

    private int picksToday(Store.User me) {
        long midnight = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return (int) store.cardPicks.stream().filter(p -> p.userId == me.id && p.at >= midnight).count();
    }

    private boolean picked(Store.User me, int targetId) {
        return store.cardPicks.stream().anyMatch(p -> p.userId == me.id && p.targetId == targetId);
    }

    /**
     * type 1 likes / 0 passes pre_uid (0: no card yet), then gives the next user of the other sex not yet picked,
     * while the day's quota lasts (Store.cardQuota, and for a VIP the cards its goods give besides); result 0 once it
     * is used up or nobody is left.
     */
    private JsonElement cardNext(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        Store.Goods vip = store.vipGoods(me);
        int quota = store.cardQuota + (vip == null ? 0 : vip.cardCount);
        int preUid = CommonEndpoints.number(params, "pre_uid");
        if (preUid > 0 && preUid != me.id && !picked(me, preUid) && picksToday(me) < quota) {
            store.cardPicks.add(new Store.CardPick(me.id, preUid, CommonEndpoints.number(params, "type") == 1 ? 1 : 0));
        }
        int times = Math.max(0, quota - picksToday(me));
        List<Store.User> left = others(me, u -> u.sex != me.sex && !picked(me, u.id));
        JsonObject data = new JsonObject();
        data.addProperty("times", times);
        data.addProperty("is_vip", vip == null ? 0 : 1);
        data.addProperty("avatar_check_message", 0);
        data.addProperty("reset_second",
                (int) LocalDateTime.now().until(LocalDate.now().plusDays(1).atStartOfDay(), ChronoUnit.SECONDS));
        Store.Goods offer = store.recommendedVip();
        int more = offer == null ? 0 : offer.cardCount;
        String tips = times > 0 ? "暂时没有更多推荐了"
                : vip == null && more > 0 ? "今日推荐次数已用完，开通会员每天多看" + more + "位" : "今日推荐次数已用完";
        data.addProperty("tips", tips);
        JsonArray tipsColor = new JsonArray();
        data.add("tips_color", tipsColor);
        boolean next = times > 0 && !left.isEmpty();
        data.addProperty("result", next ? 1 : 0);
        data.add("user_info", cardUser(me, next ? left.get(0) : null));
        return data;
    }

    /** CardNextResponse.Data.UserInfo; the fields the card binds are always there. */
    private JsonObject cardUser(Store.User me, Store.User u) {
        JsonObject info = new JsonObject();
        JsonObject information = new JsonObject();
        information.addProperty("signature", u == null ? "" : u.profile.getOrDefault("signature", ""));
        information.addProperty("bodily", "");
        information.add("figure", new JsonArray());
        information.add("interest", new JsonArray());
        info.add("information", information);
        info.add("moment_images", new JsonArray());
        info.add("moment_image_types", new JsonArray());
        if (u == null) {
            return info;
        }
        JsonObject item = listItem(me, u);
        for (String key : item.keySet()) {
            info.add(key, item.get(key));
        }
        info.addProperty("uuid", "u" + u.id);
        info.addProperty("birthday", u.birthday);
        info.addProperty("complete_info", u.complete_info);
        info.addProperty("signature", u.profile.getOrDefault("signature", ""));
        for (String key : new String[]{"education", "emotion", "height", "weight", "work"}) {
            info.addProperty(key, u.profile.getOrDefault(key, ""));
        }
        info.addProperty("wechat", "");
        info.addProperty("last_refresh_time", "");
        info.addProperty("lead_score_tips", "");
        return info;
    }

    /** The users this user liked (type 1) or passed (0) on the cards, the latest first. */
    private JsonElement cardList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        int type = CommonEndpoints.number(params, "type");
        List<Store.User> found = new ArrayList<>();
        List<Store.CardPick> picks = new ArrayList<>(store.cardPicks);
        for (int i = picks.size() - 1; i >= 0; i--) {
            Store.CardPick pick = picks.get(i);
            if (pick.userId == me.id && pick.type == type) {
                store.users().stream().filter(u -> u.id == pick.targetId).findFirst().ifPresent(found::add);
            }
        }
        return page(me, found, params);
    }

    /** The photos (file_type 1) and videos (2) a user uploaded. */
    private JsonElement albumList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        int target = CommonEndpoints.number(params, "target_uid");
        int fromType = CommonEndpoints.number(params, "from_type");
        JsonArray list = new JsonArray();
        for (Store.User u : store.users()) {
            if (u.id == (target == 0 ? me.id : target)) {
                for (Store.Photo photo : u.photos) {
                    // from_type 2: my album's photos, 3: my videos; others get both
                    if (fromType == 2 && photo.type != 1 || fromType == 3 && photo.type != 2) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("file_type", photo.type);
                    item.addProperty("url", photo.url);
                    item.addProperty("status", 2);
                    item.addProperty("item_id", photo.id);
                    item.addProperty("is_self", u.id == me.id ? 1 : 0);
                    item.addProperty("userId", u.id);
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A user's posts (from_type "4", target_uid), the newest first; the feed's kinds belong to the posts' area. */
    private JsonElement momentList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        int target = CommonEndpoints.number(params, "target_uid");
        List<Store.Moment> posts = new ArrayList<>();
        for (Store.Moment moment : store.moments) {
            if (moment.userId == (target == 0 ? me.id : target)) {
                posts.add(0, moment);
            }
        }
        int size = Math.max(1, CommonEndpoints.number(params, "pageSize"));
        int from = Math.max(0, CommonEndpoints.number(params, "pageIndex") - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(posts.size(), from + size); i++) {
            Store.Moment moment = posts.get(i);
            JsonObject post = new JsonObject();
            post.addProperty("id", moment.id);
            post.addProperty("uid", moment.userId);
            post.addProperty("content", moment.content);
            post.addProperty("date", moment.createdAt);
            post.addProperty("likes", moment.likes.size());
            post.addProperty("self_like", moment.likes.contains(me.id) ? 1 : 0);
            JsonArray images = new JsonArray();
            for (String url : moment.images) {
                JsonObject image = new JsonObject();
                image.addProperty("item_id", 0);
                image.addProperty("url", url);
                images.add(image);
            }
            post.add("images", images);
            post.add("tags", new JsonArray());
            list.add(post);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
