// Stand-in for Duta's backend: a user's page. user/info (the detail page), card/like, visit/add,
// ban/add, version/report_score, report/option and report/add, common/deleteFile, gift/list (the gifts an operator
// published) and gift/sendGift (the sender's coins become the receiver's earnings), log/click (taken, not kept). Every reply is computed from the request and the Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class DetailEndpoints {
    private static final int[] GIFT_QUANTITIES = {1, 10, 66, 99, 520};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** By month, the day its second sign starts. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private final Store store;
    private final UserEndpoints users;

    DetailEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/user/info", this::info);
        backend.register("/api/v1/card/like", this::like);
        backend.register("/api/v1/visit/add", this::visitAdd);
        backend.register("/api/v1/ban/add", this::ban);
        backend.register("/api/v1/version/report_score", this::reportScore);
        backend.register("/api/v1/report/option", this::reportOption);
        backend.register("/api/v1/report/add", this::reportAdd);
        backend.register("/api/v1/common/deleteFile", this::deleteFile);
        backend.register("/api/v1/gift/list", this::giftList);
        backend.register("/api/v1/gift/sendGift", this::sendGift);
        backend.register("/api/v1/log/click", (params, request) -> {
            users.user(request);
            return null;
        });
    }

    private Store.User target(JsonObject params, String key) throws DutaBackend.ApiError {
        Store.User target = store.userById(CommonEndpoints.number(params, key));
        if (target == null) {
            throw new DutaBackend.ApiError(10001, "该用户不存在");
        }
        return target;
    }

    private static Set<Integer> setOf(Map<Integer, Set<Integer>> map, int id) {
        return map.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
    }

    private static String age(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The sign of the zodiac of a birthday (yyyy-MM-dd), or "". */
    private static String constellation(String birthday) {
        try {
            LocalDate day = LocalDate.parse(birthday);
            int month = day.getMonthValue();
            return CONSTELLATIONS[day.getDayOfMonth() < SIGN_STARTS[month - 1] ? month - 1 : month];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * UserDetailResponse.data of target_id as the signed-in user sees it: the profile in user/information's shape
     * (both detail pages read expect's bodily, figure and interest), the city named from city_id.
     */
    private JsonElement info(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User viewer = users.user(request);
        Store.User user = target(params, "target_id");
        JsonObject data = ProfileEndpoints.profile(user);
        data.remove("mobile");
        data.addProperty("age", age(user.birthday));
        data.addProperty("complete_info", String.valueOf(user.complete_info));
        data.addProperty("city_name", HomeEndpoints.cityName(user.city_id));
        data.addProperty("constellation", constellation(user.birthday));
        for (String key : new String[]{"online_status", "distance", "lead_score_tips"}) {
            if (!data.has(key)) {
                data.addProperty(key, "");
            }
        }
        // the tags completeData stored by name, comma-separated, as lists (in expect too, as user/information gives them)
        for (String key : new String[]{"figure", "interest"}) {
            JsonArray tags = new JsonArray();
            for (String name : user.profile.getOrDefault(key, "").split(",")) {
                if (!name.isEmpty()) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("name", name);
                    tags.add(tag);
                }
            }
            data.getAsJsonObject("information").add(key, tags);
            data.getAsJsonObject("expect").add(key, tags);
        }
        data.getAsJsonObject("information").addProperty("album", "");
        JsonArray images = new JsonArray();
        for (Store.Photo photo : user.photos) {
            if (photo.type == 1 && photo.id != user.avatar_id) {
                images.add(item(photo, user, viewer));
            }
        }
        JsonArray videos = new JsonArray();
        for (Store.Photo photo : user.photos) {
            if (photo.type == 2) {
                videos.add(item(photo, user, viewer));
            }
        }
        data.add("image_list", images);
        data.add("audio_list", videos);
        data.add("moment_images", new JsonArray());
        data.add("moment_image_types", new JsonArray());
        data.addProperty("like", setOf(store.likes, viewer.id).contains(user.id) ? 1 : 0);
        Map<Integer, Integer> scores = store.scores.getOrDefault(user.id, new ConcurrentHashMap<>());
        data.addProperty("can_score", viewer.id != user.id && !scores.containsKey(viewer.id) ? 1 : 0);
        data.addProperty("user_score", (int) Math.round(scores.values().stream().mapToInt(Integer::intValue).average().orElse(0)));
        JsonObject permission = new JsonObject();
        permission.addProperty("result", 1);
        data.add("permission", permission);
        return data;
    }

    private static JsonObject item(Store.Photo photo, Store.User owner, Store.User viewer) {
        JsonObject item = new JsonObject();
        item.addProperty("file_type", photo.type);
        item.addProperty("url", photo.url);
        item.addProperty("status", 2);
        item.addProperty("item_id", photo.id);
        item.addProperty("is_self", owner.id == viewer.id ? 1 : 0);
        item.addProperty("userId", owner.id);
        return item;
    }

    /** type 1 likes target_uid, 0 takes the like back. */
    private JsonElement like(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.User target = target(params, "target_uid");
        if (CommonEndpoints.number(params, "type") == 1) {
            setOf(store.likes, user.id).add(target.id);
        } else {
            setOf(store.likes, user.id).remove(target.id);
        }
        return null;
    }

    /**
     * A look at one of target_id's photos (item_id); the viewed user sees it later. The avatar of the detail page's
     * banner carries no owner (target_id 0): that look is not recorded.
     */
    private JsonElement visitAdd(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.User target = store.userById(CommonEndpoints.number(params, "target_id"));
        if (target != null && target.id != user.id) {
            store.visits.add(new Store.Visit(user.id, target.id, CommonEndpoints.number(params, "type"),
                    CommonEndpoints.number(params, "item_id")));
        }
        return null;
    }

    private JsonElement ban(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.User target = target(params, "uid");
        if (target.id == user.id) {
            throw new DutaBackend.ApiError(1202, "不能拉黑自己");
        }
        store.ban(user, target.id);
        return null;
    }

    /** A score of 1 to 10, once per rater and user. */
    private JsonElement reportScore(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.User target = target(params, "target_uid");
        int score = CommonEndpoints.number(params, "score");
        if (score < 1 || score > 10 || target.id == user.id) {
            throw new DutaBackend.ApiError(1203, "评分无效");
        }
        Map<Integer, Integer> scores = store.scores.computeIfAbsent(target.id, k -> new ConcurrentHashMap<>());
        if (scores.putIfAbsent(user.id, score) != null) {
            throw new DutaBackend.ApiError(1204, "你已经评过分了");
        }
        NotifyEndpoints.tell(target.id, NotifyEndpoints.RATED, user.nickname + "给你打了" + score + "分", user.id, 0);
        return null;
    }

    private JsonElement reportOption(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        JsonArray list = new JsonArray();
        for (String reason : store.reportReasons) {
            JsonObject option = new JsonObject();
            option.addProperty("value", reason);
            option.addProperty("icon", "");
            list.add(option);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** content: one of the reasons; memo: the description; resource_id: the reporter's screenshots. */
    private JsonElement reportAdd(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.User target = target(params, "uid");
        String reason = UserEndpoints.string(params, "content");
        String memo = UserEndpoints.string(params, "memo");
        if (!store.reportReasons.contains(reason)) {
            throw new DutaBackend.ApiError(1205, "请选择举报原因");
        }
        if (memo.isEmpty()) {
            throw new DutaBackend.ApiError(1206, "请填写举报的原因描述");
        }
        int resourceId = CommonEndpoints.number(params, "resource_id");
        if (resourceId != 0 && user.uploads().stream().noneMatch(p -> p.resourceId == resourceId)) {
            throw new DutaBackend.ApiError(1207, "截图不存在，请重新上传");
        }
        store.userReports.add(new Store.UserReport(user.id, target.id, CommonEndpoints.number(params, "target_type"),
                reason, memo, resourceId));
        return null;
    }

    /** Removes the signed-in user's own files item_ids (of the album or the other uploads). */
    private JsonElement deleteFile(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        JsonElement ids = params.get("item_ids");
        int removed = 0;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                for (Store.Photo photo : user.uploads()) {
                    if (photo.id == id.getAsInt() && (user.photos.remove(photo) || user.files.remove(photo))) {
                        removed++;
                    }
                }
            }
        }
        if (removed == 0) {
            throw new DutaBackend.ApiError(1208, "文件不存在");
        }
        // cancel_confirmed: the user agreed that deleting the last photos of me ends the face authentication
        if (CommonEndpoints.number(params, "cancel_confirmed") == 1 && user.photos.stream().noneMatch(p -> p.type == 1)) {
            user.profile.put("is_confirmed", "0");
        }
        return null;
    }

    private JsonElement giftList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        JsonArray goods = new JsonArray();
        for (Store.Gift gift : store.gifts) {
            JsonObject item = new JsonObject();
            item.addProperty("gift_id", gift.id);
            item.addProperty("gift_name", gift.name);
            item.addProperty("price", gift.price);
            item.addProperty("icon_url", gift.url);
            item.addProperty("banner_url", gift.url);
            item.addProperty("isSelected", false);
            goods.add(item);
        }
        JsonArray nums = new JsonArray();
        for (int quantity : GIFT_QUANTITIES) {
            JsonObject num = new JsonObject();
            num.addProperty("name", "x" + quantity);
            num.addProperty("num", quantity);
            nums.add(num);
        }
        JsonObject data = new JsonObject();
        data.addProperty("available_coin", store.account(user).coin);
        data.add("goods_data", goods);
        data.add("num_data", nums);
        return data;
    }

    /**
     * Takes price x quantity coins from the sender's balance (they go to the receiver's earnings); without enough coins the
     * reply's permission (iconType 101) sends the app to its coin top-up.
     */
    private JsonElement sendGift(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.User target = target(params, "to_uid");
        int giftId = CommonEndpoints.number(params, "gift_id");
        int quantity = CommonEndpoints.number(params, "quantity");
        Store.Gift gift = store.gifts.stream().filter(g -> g.id == giftId).findFirst().orElse(null);
        if (gift == null || quantity < 1 || target.id == user.id) {
            throw new DutaBackend.ApiError(1209, "礼物无效");
        }
        int cost = gift.price * quantity;
        JsonObject data = new JsonObject();
        boolean paid;
        synchronized (store) {
            paid = store.account(user).coin >= cost;
            if (paid) {
                store.credit(store.account(user), 2, -cost, "送出" + gift.name);
                store.credit(store.account(target), 1, cost, "收到" + gift.name);
            }
        }
        if (paid) {
            store.sentGifts.add(new Store.SentGift(user.id, target.id, giftId, quantity));
            data.addProperty("result", 1);
            return data;
        }
        JsonObject permission = new JsonObject();
        permission.addProperty("result", 3);
        permission.addProperty("iconType", 101);
        permission.addProperty("title", "渡币不足");
        permission.addProperty("msg", "渡币余额不足，充值后再送吧");
        JsonArray contents = new JsonArray();
        JsonObject charge = new JsonObject();
        charge.addProperty("text", "去充值");
        charge.addProperty("iconType", 101);
        contents.add(charge);
        permission.add("contents", contents);
        data.addProperty("result", 0);
        data.add("permission", permission);
        return data;
    }
}
