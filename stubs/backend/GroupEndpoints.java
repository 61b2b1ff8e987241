// Stand-in for Duta's backend: the partner activities (搭子, GroupApi group/* and group_type/*) and the report reasons.
// The activity types, date and place choices and pay ways are the server's settings; the activities, applications and
// audits are what users published and did.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GroupEndpoints {
    /** Activity types: id, name, pay ways offered (ids into PAY_TYPES). */
    static final Object[][] TYPES = {
            {1, "吃饭", new int[]{1, 2, 3}}, {2, "看电影", new int[]{1, 2, 3}}, {3, "运动健身", new int[]{}},
            {4, "旅行", new int[]{1}}, {5, "唱K", new int[]{1, 2, 3}}};
    static final String[] PAY_TYPES = {"", "AA制", "我买单", "你买单"};
    static final String[][] DATES = {{"1", "工作日"}, {"2", "周末"}, {"3", "时间不限"}};
    /** btn_buxian shows the first, btn_tongcheng the second (EditPartnerActivity: 1 同城, 2 不限). */
    static final String[][] LOCATIONS = {{"2", "不限"}, {"1", "同城"}};
    /** Applications anyone may send; past them, a VIP may still send its goods' group_apply_limit a day (goods/list),
     *  others get the paywall. */
    static final int GROUP_APPLY_LIMIT = 3;
    /** The default cover of type t is 9000 + t; it has no picture (a blank placeholder). */
    static final int TYPE_COVER = 9000;

    private final Store store;
    private final UserEndpoints users;

    GroupEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/group_type/list", this::typeList);
        backend.register("/api/v1/group_type/hot", this::typeHot);
        backend.register("/api/v1/group_type/info", this::typeInfo);
        backend.register("/api/v1/group/list", this::list);
        backend.register("/api/v1/group/info", this::info);
        backend.register("/api/v1/group/join", this::join);
        backend.register("/api/v1/group/report", this::report);
        backend.register("/api/v1/group/add", this::add);
        backend.register("/api/v1/group/edit", this::edit);
        backend.register("/api/v1/group/my", this::my);
        backend.register("/api/v1/group/audit", this::audit);
        backend.register("/api/v1/group/close", this::close);
        backend.register("/api/v1/group_apply/list", this::applyList);
        backend.register("/api/v1/group_apply/hide", this::applyHide);
    }

    static Object[] type(int id) {
        for (Object[] type : TYPES) {
            if ((int) type[0] == id) {
                return type;
            }
        }
        return null;
    }

    static String name(String[][] choices, int id) {
        for (String[] choice : choices) {
            if (choice[0].equals(String.valueOf(id))) {
                return choice[1];
            }
        }
        return "";
    }

    private static JsonArray idNames(String[][] choices) {
        JsonArray list = new JsonArray();
        for (String[] choice : choices) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(choice[0]));
            item.addProperty("name", choice[1]);
            list.add(item);
        }
        return list;
    }

    private static JsonArray types() {
        JsonArray list = new JsonArray();
        for (Object[] type : TYPES) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (int) type[0]);
            item.addProperty("name", (String) type[1]);
            item.addProperty("isSelected", false);
            list.add(item);
        }
        return list;
    }

    Store.Group group(JsonObject params) throws DutaBackend.ApiError {
        int id = MomentEndpoints.integer(params, "group_id");
        for (Store.Group group : store.groups) {
            if (group.id == id) {
                return group;
            }
        }
        throw new DutaBackend.ApiError(4001, "搭子不存在");
    }

    private Store.Group ownGroup(JsonObject params, Store.User user) throws DutaBackend.ApiError {
        Store.Group group = group(params);
        if (group.uid != user.id) {
            throw new DutaBackend.ApiError(4002, "只能管理自己发布的搭子");
        }
        return group;
    }

    private static Store.GroupApply applyOf(Store.Group group, int uid) {
        for (Store.GroupApply apply : group.applies) {
            if (apply.uid == uid) {
                return apply;
            }
        }
        return null;
    }

    static int age(Store.User user) {
        try {
            return Period.between(LocalDate.parse(user.birthday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private JsonObject userInfo(int uid) {
        Store.User user = store.userById(uid);
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        info.addProperty("nickname", user == null ? "" : user.nickname);
        info.addProperty("avatar_url", user == null ? "" : user.avatar_url);
        info.addProperty("sex", user == null ? -1 : user.sex);
        info.addProperty("age", user == null ? 0 : age(user));
        info.addProperty("city_name", user == null ? "" : HomeEndpoints.cityName(user.city_id));
        return info;
    }

    private static String applyText(Store.GroupApply apply) {
        return apply == null ? "" : apply.status == 1 ? "已通过" : apply.status == -1 ? "未通过" : "已申请";
    }

    /** The fields the list items and the page share. */
    private JsonObject groupJson(Store.Group group) {
        JsonObject item = new JsonObject();
        item.addProperty("id", group.id);
        item.addProperty("uid", group.uid);
        item.addProperty("type_id", group.typeId);
        item.addProperty("type_name", (String) type(group.typeId)[1]);
        item.addProperty("content", group.content);
        item.addProperty("cover_id", group.coverId);
        item.addProperty("cover_url", group.coverUrl);
        item.addProperty("date_type", name(DATES, group.dateType));
        item.addProperty("location_type", group.locationType);
        item.addProperty("city_name", name(LOCATIONS, group.locationType));
        item.addProperty("pay_type", PAY_TYPES[group.payType]);
        item.addProperty("status", group.status);
        item.addProperty("status_text", group.status < 0 ? "已结束" : "招募中");
        item.addProperty("apply_count", group.applies.size());
        item.addProperty("sort", 0);
        item.add("user_info", userInfo(group.uid));
        return item;
    }

    /** A list item as the viewer sees it: button_icon 1 offers to apply, 2 to chat (applied), 0 an own entry. */
    private JsonObject listItem(Store.Group group, Store.User viewer) {
        JsonObject item = groupJson(group);
        Store.GroupApply apply = applyOf(group, viewer.id);
        item.addProperty("apply_status", apply == null ? "" : String.valueOf(apply.status));
        item.addProperty("apply_status_text", applyText(apply));
        int icon = group.uid == viewer.id ? 0 : apply == null && group.status >= 0 ? 1 : apply != null && apply.status == 1 ? 0 : 2;
        item.addProperty("button_icon", icon);
        item.addProperty("button", icon == 1 ? "申请加入" : "聊一聊");
        JsonArray images = new JsonArray();
        JsonObject cover = new JsonObject();
        cover.addProperty("item_id", group.coverId);
        cover.addProperty("url", group.coverUrl);
        images.add(cover);
        item.add("image_list", images);
        return item;
    }

    private static JsonObject page(List<JsonObject> items, JsonObject params) {
        JsonObject data = MomentEndpoints.page(items, params, 20);
        data.addProperty("count", items.size());
        return data;
    }

    private JsonElement typeList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        JsonObject data = new JsonObject();
        data.add("list", types());
        return data;
    }

    private JsonElement typeHot(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        JsonObject data = new JsonObject();
        data.add("type_list", types());
        data.add("date_list", idNames(DATES));
        data.add("location_list", idNames(LOCATIONS));
        return data;
    }

    private JsonElement typeInfo(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        Object[] type = type(MomentEndpoints.integer(params, "type_id"));
        if (type == null) {
            throw new DutaBackend.ApiError(4003, "请选择搭子类型");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cover_id", TYPE_COVER + (int) type[0]);
        data.addProperty("cover_url", "");
        JsonArray payTypes = new JsonArray();
        for (int pay : (int[]) type[2]) {
            JsonObject item = new JsonObject();
            item.addProperty("id", pay);
            item.addProperty("name", PAY_TYPES[pay]);
            payTypes.add(item);
        }
        data.add("pay_type_list", payTypes);
        return data;
    }

    /** Open activities of a type that other users published, newest first. */
    private JsonElement list(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int typeId = MomentEndpoints.integer(params, "type_id");
        List<JsonObject> items = new ArrayList<>();
        for (Store.Group group : store.groups) {
            if (group.status >= 0 && group.uid != user.id && (typeId == 0 || group.typeId == typeId)) {
                items.add(listItem(group, user));
            }
        }
        Collections.reverse(items);
        return page(items, params);
    }

    /** An activity's page: apply_status -1 for the organiser, 0 while the viewer may apply, 1 once applied or closed. */
    private JsonElement info(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.Group group = group(params);
        JsonObject data = groupJson(group);
        Store.GroupApply apply = applyOf(group, user.id);
        boolean own = group.uid == user.id;
        data.addProperty("self_group", own ? 1 : 0);
        data.addProperty("edit", own && group.status >= 0 ? 1 : 0);
        data.addProperty("apply_status", own ? -1 : apply == null && group.status >= 0 ? 0 : 1);
        data.addProperty("button_icon", 0);
        data.addProperty("button", own ? "关闭搭子" : group.status < 0 && apply == null ? "已结束"
                : apply == null ? "申请加入" : applyText(apply));
        return data;
    }

    /** UserDetailResponse.data.permission: join_result 1 when applied; past the free applications, a VIP's daily ones. */
    private JsonElement join(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.Group group = group(params);
        if (group.uid == user.id) {
            throw new DutaBackend.ApiError(4004, "不能报名自己发布的搭子");
        }
        if (group.status < 0) {
            throw new DutaBackend.ApiError(4005, "该搭子已结束");
        }
        if (applyOf(group, user.id) != null) {
            throw new DutaBackend.ApiError(4006, "您已申请过该搭子");
        }
        int applied = 0;
        int today = 0;
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (Store.Group g : store.groups) {
            Store.GroupApply apply = applyOf(g, user.id);
            applied += apply == null ? 0 : 1;
            today += apply == null || apply.at < midnight ? 0 : 1;
        }
        Store.Goods plan = store.vipGoods(user);
        JsonObject permission = new JsonObject();
        permission.add("titleColor", new JsonArray());
        JsonArray contents = new JsonArray();
        if (applied >= GROUP_APPLY_LIMIT && (plan == null || today >= plan.groupApply)) {
            permission.addProperty("result", 2);
            permission.addProperty("join_result", 0);
            permission.addProperty("closeType", 1);
            permission.addProperty("iconType", 1);
            if (plan != null) {
                permission.addProperty("title", "今日报名次数已用完");
                permission.addProperty("msg", "会员每日可报名" + plan.groupApply + "个搭子，明天再来吧");
                contents.add(PayEndpoints.content("知道了", "close", 0, ""));
            } else {
                Store.Goods offer = store.recommendedVip();
                permission.addProperty("title", "免费报名次数已用完");
                permission.addProperty("msg", "开通会员后每日可报名" + (offer == null ? 0 : offer.groupApply) + "个搭子");
                JsonObject vip = new JsonObject();
                vip.addProperty("text", "开通会员");
                vip.addProperty("event", "charge_vip");
                vip.addProperty("event_value", "group");
                vip.addProperty("group_id", group.id);
                contents.add(vip);
            }
        } else {
            group.applies.add(new Store.GroupApply(store.itemIds.incrementAndGet(), user.id));
            permission.addProperty("result", 1);
            permission.addProperty("join_result", 1);
            permission.addProperty("closeType", 1);
            permission.addProperty("iconType", 0);
            permission.addProperty("title", "");
            permission.addProperty("msg", "");
        }
        permission.add("contents", contents);
        JsonObject data = new JsonObject();
        data.add("permission", permission);
        return data;
    }

    private JsonElement report(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.Group group = group(params);
        String reason = UserEndpoints.string(params, "content");
        if (reason.isEmpty()) {
            throw new DutaBackend.ApiError(4007, "请选择举报原因");
        }
        group.reports.add(user.id + ":" + reason);
        return null;
    }

    /** Sets the cover: the type's default (TYPE_COVER + type) or a photo the user uploaded (its item or resource id). */
    private void setCover(Store.Group group, Store.User user, int coverId) throws DutaBackend.ApiError {
        if (coverId == TYPE_COVER + group.typeId) {
            group.coverId = coverId;
            group.coverUrl = "";
            return;
        }
        for (Store.Photo photo : user.uploads()) {
            if (photo.id == coverId || (photo.resourceId == coverId && photo.type == 1)) {
                group.coverId = coverId;
                group.coverUrl = photo.url;
                return;
            }
        }
        throw new DutaBackend.ApiError(4008, "请选择封面");
    }

    private static void setContent(Store.Group group, String content) throws DutaBackend.ApiError {
        if (content.length() < 8) {
            throw new DutaBackend.ApiError(4009, "搭子内容最少8个字");
        }
        group.content = content;
    }

    private JsonElement add(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Object[] type = type(MomentEndpoints.integer(params, "type_id"));
        if (type == null) {
            throw new DutaBackend.ApiError(4003, "请选择搭子类型");
        }
        Store.Group group = new Store.Group(store.itemIds.incrementAndGet(), user.id, (int) type[0]);
        setCover(group, user, MomentEndpoints.integer(params, "customer_id") != 0 ? MomentEndpoints.integer(params, "customer_id") : MomentEndpoints.integer(params, "cover_id"));
        setContent(group, UserEndpoints.string(params, "content"));
        group.dateType = MomentEndpoints.integer(params, "date_type");
        group.locationType = MomentEndpoints.integer(params, "location_type");
        if (name(DATES, group.dateType).isEmpty() || name(LOCATIONS, group.locationType).isEmpty()) {
            throw new DutaBackend.ApiError(4010, "请检查必填项");
        }
        int pay = MomentEndpoints.integer(params, "pay_type");
        int[] offered = (int[]) type[2];
        boolean payOffered = offered.length == 0 && pay <= 0;
        for (int p : offered) {
            payOffered |= p == pay;
        }
        if (!payOffered) {
            throw new DutaBackend.ApiError(4011, "请选择消费形式");
        }
        group.payType = Math.max(pay, 0);
        store.groups.add(group);
        JsonObject permission = new JsonObject();
        permission.addProperty("result", 1);
        permission.addProperty("iconType", 0);
        permission.add("contents", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("id", group.id);
        data.add("permission", permission);
        return data;
    }

    /** The organiser changes cover, text, date and place of an open activity; type and pay way stay. */
    private JsonElement edit(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.Group group = ownGroup(params, user);
        if (group.status < 0) {
            throw new DutaBackend.ApiError(4005, "该搭子已结束");
        }
        if (MomentEndpoints.integer(params, "cover_id") != group.coverId) {
            setCover(group, user, MomentEndpoints.integer(params, "cover_id"));
        }
        setContent(group, UserEndpoints.string(params, "content"));
        if (!name(DATES, MomentEndpoints.integer(params, "date_type")).isEmpty()) {
            group.dateType = MomentEndpoints.integer(params, "date_type");
        }
        if (!name(LOCATIONS, MomentEndpoints.integer(params, "location_type")).isEmpty()) {
            group.locationType = MomentEndpoints.integer(params, "location_type");
        }
        group.startTime = UserEndpoints.string(params, "start_time");
        return null;
    }

    /** type 2: the activities I published; 1: those I was accepted into (less the ones I hid). Newest first. */
    private JsonElement my(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        boolean published = MomentEndpoints.integer(params, "type") == 2;
        List<JsonObject> items = new ArrayList<>();
        for (Store.Group group : store.groups) {
            Store.GroupApply apply = applyOf(group, user.id);
            if (published ? group.uid == user.id : apply != null && apply.status == 1 && !apply.hidden) {
                items.add(listItem(group, user));
            }
        }
        Collections.reverse(items);
        return page(items, params);
    }

    private JsonElement applyList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Group group = ownGroup(params, users.user(request));
        List<JsonObject> items = new ArrayList<>();
        for (Store.GroupApply apply : group.applies) {
            JsonObject item = new JsonObject();
            item.addProperty("id", apply.id);
            item.addProperty("group_id", group.id);
            item.addProperty("uid", apply.uid);
            item.addProperty("status", apply.status);
            item.addProperty("status_name", apply.status == 1 ? "已同意" : apply.status == -1 ? "已拒绝" : "待处理");
            item.addProperty("show", 1);
            JsonObject info = userInfo(apply.uid);
            item.addProperty("city_name", info.get("city_name").getAsString());
            item.add("user_info", info);
            items.add(item);
        }
        JsonObject data = page(items, params);
        data.addProperty("result", 1);
        return data;
    }

    /** status 1 accepts, -1 rejects a waiting application. */
    private JsonElement audit(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Group group = ownGroup(params, users.user(request));
        Store.GroupApply apply = applyOf(group, MomentEndpoints.integer(params, "target_uid"));
        int status = MomentEndpoints.integer(params, "status");
        if (apply == null) {
            throw new DutaBackend.ApiError(4012, "该用户没有申请");
        }
        if (apply.status != 0 || group.status < 0) {
            throw new DutaBackend.ApiError(4013, "该申请已处理");
        }
        if (status != 1 && status != -1) {
            throw new DutaBackend.ApiError(4014, "参数错误");
        }
        apply.status = status;
        return null;
    }

    private JsonElement close(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.Group group = ownGroup(params, users.user(request));
        group.status = -1;
        return null;
    }

    private JsonElement applyHide(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        Store.GroupApply apply = applyOf(group(params), user.id);
        if (apply == null) {
            throw new DutaBackend.ApiError(4012, "没有参与该搭子");
        }
        apply.hidden = true;
        return null;
    }
}
