// Stand-in for Duta's backend: invitations (agent/*) and the share texts (document/share, document/posterShare).
// A user who logs in for the first time with an inviter (LoginRequest.inviter, the inviter's uuid) is on the
// inviter's list; the team is everyone below me; earnings are the rebates on the orders they paid (Store.paid).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class InviteEndpoints {
    /** The invitation link: the app's deep link host, with the inviter's uuid. */
    static final String INVITE_URL = "https://m.link.example/invite?inviter=";
    private final Store store;
    private final UserEndpoints users;

    InviteEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/agent/index", (params, request) -> index(users.user(request)));
        backend.register("/api/v1/agent/users", (params, request) -> users(params, invited(users.user(request).id, false)));
        backend.register("/api/v1/agent/invites", (params, request) -> users(params, invited(users.user(request).id, true)));
        backend.register("/api/v1/agent/earning", (params, request) -> earnings(params, users.user(request)));
        backend.register("/api/v1/document/share", (params, request) -> share(users.user(request)));
        backend.register("/api/v1/document/posterShare", (params, request) -> posterShare(users.user(request)));
    }

    /** The user a uuid ("u" + id, as loginData hands it out) names, or null. */
    static Store.User userOf(Store store, String uuid) {
        for (Store.User user : store.usersByMobile.values()) {
            if (uuid.equals("u" + user.id)) {
                return user;
            }
        }
        return null;
    }

    /** The users invited by userId, newest first; with team, also those they invited, and so on. */
    private List<Store.User> invited(int userId, boolean team) {
        List<Store.User> found = new ArrayList<>();
        for (Store.User user : store.usersByMobile.values()) {
            if (user.inviterId == userId) {
                found.add(user);
                if (team) {
                    found.addAll(invited(user.id, true));
                }
            }
        }
        found.sort(Comparator.comparingLong((Store.User user) -> user.registeredAt).reversed());
        return found;
    }

    private List<Store.Earning> earningsOf(Store.User user) {
        List<Store.Earning> list = new ArrayList<>();
        for (Store.Earning earning : store.earnings) {
            if (earning.userId == user.id) {
                list.add(0, earning);
            }
        }
        return list;
    }

    /** The period's figures: this month's invitations and earnings, and the totals. */
    private JsonElement index(Store.User user) {
        Calendar start = Calendar.getInstance();
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        long since = start.getTimeInMillis();
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        List<Store.User> invited = invited(user.id, false);
        int quantity = 0;
        int men = 0;
        for (Store.User u : invited) {
            quantity += u.registeredAt >= since ? 1 : 0;
            men += u.sex == 0 ? 1 : 0;
        }
        double total = 0;
        double amount = 0;
        for (Store.Earning earning : earningsOf(user)) {
            total += earning.amount;
            amount += earning.createdAt >= since ? earning.amount : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_quantity", String.valueOf(invited.size()));
        data.addProperty("total_earn_amount", money(total));
        data.addProperty("percent", Store.REBATE_PERCENT + "%");
        data.addProperty("quantity", String.valueOf(quantity));
        data.addProperty("amount", money(amount));
        data.addProperty("man", String.valueOf(men));
        data.addProperty("level", "");
        data.addProperty("begin_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(start.getTime()));
        data.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end.getTime()));
        data.add("activity_rule", strings("好友通过你的邀请链接或海报注册，即成为你邀请的好友"));
        data.add("award_rule", strings("好友每次充值，你获得其充值金额的" + Store.REBATE_PERCENT + "%作为奖励",
                "奖励计入邀请收益，可在收益明细中查看", "本期考核期为自然月"));
        // 具体规则 (RebateRuleSpan): the picture the operators put into the bucket (rule/), then the rules applied here
        JsonArray pictures = posters("rule/");
        JsonArray rebateRule = strings(pictures.size() > 0 ? pictures.get(0).getAsString() : "",
                "好友每笔支付成功的订单（余额、微信或支付宝支付），你获得订单金额的" + Store.REBATE_PERCENT + "%",
                "好友邀请的用户支付，奖励归好友，不计入你的收益");
        data.add("rebate_rule", rebateRule);
        return data;
    }

    private JsonElement users(JsonObject params, List<Store.User> users) {
        JsonArray list = new JsonArray();
        for (Store.User user : page(params, users)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(user.id));
            item.addProperty("target_uid", user.complete_info == 1 ? user.id : 0);
            item.addProperty("nickname", user.nickname);
            item.addProperty("avatar_url", user.avatar_url);
            item.addProperty("sex", user.sex);
            item.addProperty("age", age(user.birthday));
            item.addProperty("create_time", time(user.registeredAt));
            item.addProperty("level_name", "");
            list.add(item);
        }
        return listData(list);
    }

    private JsonElement earnings(JsonObject params, Store.User user) {
        JsonArray list = new JsonArray();
        for (Store.Earning earning : page(params, earningsOf(user))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(earning.id));
            item.addProperty("target_uid", String.valueOf(earning.from.id));
            item.addProperty("memo", earning.from.nickname + "充值奖励");
            item.addProperty("create_time", time(earning.createdAt));
            item.addProperty("avatar_url", earning.from.avatar_url);
            item.addProperty("amount", money(earning.amount));
            item.addProperty("status", "");
            list.add(item);
        }
        return listData(list);
    }

    private JsonElement share(Store.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("title", "渡他");
        data.addProperty("content", user.nickname + "邀请你加入渡他");
        data.addProperty("url", INVITE_URL + "u" + user.id);
        return data;
    }

    /** The poster: my card and link, on the poster pictures the operators put into the bucket (poster/sex0/, poster/sex1/). */
    private JsonElement posterShare(Store.User user) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("sex", user.sex);
        userInfo.addProperty("uuid", "u" + user.id);
        userInfo.addProperty("nickname", user.nickname);
        userInfo.addProperty("avatar_url", user.avatar_url);
        userInfo.addProperty("url", INVITE_URL + "u" + user.id);
        JsonObject data = new JsonObject();
        data.add("userInfo", userInfo);
        data.add("sex0_img", posters("poster/sex0/"));
        data.add("sex1_img", posters("poster/sex1/"));
        return data;
    }

    private JsonArray posters(String prefix) {
        JsonArray urls = new JsonArray();
        String bucketPrefix = OssStore.BUCKET + "/" + prefix;
        store.objects.keySet().stream().filter(key -> key.startsWith(bucketPrefix)).sorted()
                .forEach(key -> urls.add("http://" + OssStore.HOST + "/" + key.substring(OssStore.BUCKET.length() + 1)));
        return urls;
    }

    private static <T> List<T> page(JsonObject params, List<T> all) {
        int index = Math.max(1, CommonEndpoints.number(params, "pageIndex"));
        int size = CommonEndpoints.number(params, "pageSize");
        size = size > 0 ? size : 20;
        int from = Math.min(all.size(), (index - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonArray strings(String... texts) {
        JsonArray array = new JsonArray();
        for (String text : texts) {
            array.add(text);
        }
        return array;
    }

    /** Years since a birthday as the profile step writes it (year-month-day, not zero-padded). */
    private static String age(String birthday) {
        try {
            String[] parts = birthday.split("-");
            java.time.LocalDate born = java.time.LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            return String.valueOf(java.time.Period.between(born, java.time.LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
