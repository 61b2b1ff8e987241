// Stand-in for Duta's backend: the posts ("moments"), their comments, topics and gift boxes (moment/*,
// comment/*, tag/*). Posts come from moment/add (Store.addMoment); every list is computed from the store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class MomentEndpoints {
    /** A user may like a post up to ten times (the app says "最多赞十次"). */
    private static final int MAX_LIKES = 10;
    /** Free private chats a gift box holds. */
    private static final int BOX_CHATS = 3;
    private static final String[] REPORT_REASONS = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法犯罪", "其他"};

    private final Store store;
    private final UserEndpoints users;

    MomentEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/moment/list", this::list);
        backend.register("/api/v1/moment/info", (p, r) -> moment(moment(p), users.user(r)));
        backend.register("/api/v1/moment/like", this::like);
        backend.register("/api/v1/moment/delete", this::delete);
        backend.register("/api/v1/moment/reportOption", (p, r) -> reportOptions());
        backend.register("/api/v1/moment/reportAdd", (p, r) -> report("moment", moment(p).id, p, r));
        backend.register("/api/v1/moment/check_box", this::checkBox);
        backend.register("/api/v1/moment/open_box", this::openBox);
        backend.register("/api/v1/tag/hot", this::tagHot);
        backend.register("/api/v1/tag/all", this::tagAll);
        backend.register("/api/v1/tag/info", this::tagInfo);
        backend.register("/api/v1/comment/list", this::commentList);
        backend.register("/api/v1/comment/add", this::commentAdd);
        backend.register("/api/v1/comment/like", this::commentLike);
        backend.register("/api/v1/comment/delete", this::commentDelete);
        backend.register("/api/v1/comment/reportAdd", (p, r) -> report("comment", comment(p).id, p, r));
    }

    static int integer(JsonObject params, String key) {
        String value = UserEndpoints.string(params, key);
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Store.Moment moment(JsonObject params) throws DutaBackend.ApiError {
        int id = integer(params, "moment_id");
        for (Store.Moment m : store.moments) {
            if (m.id == id) {
                return m;
            }
        }
        throw new DutaBackend.ApiError(3001, "动态不存在或已删除");
    }

    private Store.Comment comment(JsonObject params) throws DutaBackend.ApiError {
        int id = integer(params, "comment_id");
        for (Store.Comment c : store.comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new DutaBackend.ApiError(3002, "评论不存在或已删除");
    }

    static JsonObject page(List<JsonObject> all, JsonObject params, int defaultSize) {
        int size = integer(params, "pageSize") > 0 ? integer(params, "pageSize") : defaultSize;
        int index = Math.max(1, integer(params, "pageIndex"));
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** from_type 1 the feed, 2 my posts, 3 a topic's (tag_id), 4 a user's (target_uid), 5 the videos; newest first. */
    private JsonElement list(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        String from = UserEndpoints.string(params, "from_type");
        int sex = params.has("sex") ? integer(params, "sex") : -1;
        int tag = integer(params, "tag_id");
        int target = integer(params, "target_uid");
        Predicate<Store.Moment> shown;
        switch (from) {
            case "2":
                shown = m -> m.userId == me.id;
                break;
            case "3":
                shown = m -> m.tagIds.contains(tag) && ofSex(m, sex);
                break;
            case "4":
                shown = m -> m.userId == target;
                break;
            case "5":
                shown = m -> !m.video.isEmpty() && ofSex(m, sex);
                break;
            default:
                shown = m -> ofSex(m, sex);
        }
        List<JsonObject> all = new ArrayList<>();
        for (Store.Moment m : store.moments) {
            if (shown.test(m)) {
                all.add(moment(m, me));
            }
        }
        Collections.reverse(all);
        return page(all, params, 20);
    }

    /** The sex filter, in the app's codes: -1 everyone, 0 men, 1 women. */
    private boolean ofSex(Store.Moment m, int sex) {
        Store.User author = store.userById(m.userId);
        return sex < 0 || author != null && author.sex == sex;
    }

    /** BaseDynamicInfoResponse: a video post has type 2 and its video as the one image. */
    private JsonObject moment(Store.Moment m, Store.User me) {
        Store.User author = store.userById(m.userId);
        JsonObject item = new JsonObject();
        item.addProperty("id", m.id);
        item.addProperty("uid", m.userId);
        item.addProperty("nickname", author == null ? "" : author.nickname);
        item.addProperty("avatar_url", author == null ? "" : author.avatar_url);
        item.addProperty("sex", author == null ? 0 : author.sex);
        item.addProperty("age", author == null ? "" : age(author.birthday));
        item.addProperty("content", m.content);
        item.addProperty("type", m.video.isEmpty() ? 1 : 2);
        JsonArray images = new JsonArray();
        for (String url : m.video.isEmpty() ? m.images : Collections.singletonList(m.video)) {
            JsonObject image = new JsonObject();
            image.addProperty("item_id", m.id);
            image.addProperty("url", url);
            images.add(image);
        }
        item.add("images", images);
        JsonArray tags = new JsonArray();
        for (Store.Tag t : store.tags) {
            if (m.tagIds.contains(t.id)) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", t.id);
                tag.addProperty("name", t.name);
                tags.add(tag);
            }
        }
        item.add("tags", tags);
        int likes = 0;
        for (int n : m.likeNumbers.values()) {
            likes += n;
        }
        item.addProperty("likes", likes);
        item.addProperty("self_like", m.likes.contains(me.id) ? 1 : 0);
        item.addProperty("self_like_number", m.likeNumbers.getOrDefault(me.id, 0));
        item.addProperty("comments", commentsOf(m.id).size());
        item.addProperty("date", m.createdAt);
        item.addProperty("create_time", time(m.createdAt));
        item.addProperty("city_name", author == null ? "" : HomeEndpoints.cityName(author.city_id));
        item.addProperty("distance", "");
        UserEndpoints.badges(store, author, item);
        item.addProperty("status_name", "");
        item.addProperty("memo", "");
        item.addProperty("width", 0);
        item.addProperty("height", 0);
        item.addProperty("snap_time", 0);
        return item;
    }

    static String age(String birthday) {
        if (birthday.length() < 4) {
            return "";
        }
        try {
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static String time(long seconds) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private JsonElement like(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        Store.Moment m = moment(params);
        int number = Math.max(1, integer(params, "number"));
        if (m.likeNumbers.getOrDefault(me.id, 0) + number > MAX_LIKES) {
            throw new DutaBackend.ApiError(3003, "最多赞十次");
        }
        m.likeNumbers.merge(me.id, number, Integer::sum);
        m.likes.add(me.id);
        if (m.userId != me.id) {
            NotifyEndpoints.tell(m.userId, NotifyEndpoints.LIKED, me.nickname + "赞了你的动态" + number + "次", me.id, m.id);
        }
        return null;
    }

    private JsonElement delete(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        Store.Moment m = moment(params);
        if (m.userId != me.id) {
            throw new DutaBackend.ApiError(3004, "只能删除自己的动态");
        }
        store.moments.remove(m);
        store.comments.removeIf(c -> c.momentId == m.id);
        return null;
    }

    private JsonElement reportOptions() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < REPORT_REASONS.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", i + 1);
            option.addProperty("name", REPORT_REASONS[i]);
            option.addProperty("isSelected", false);
            list.add(option);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonElement report(String kind, int id, JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        String content = UserEndpoints.string(params, "content");
        if (content.isEmpty()) {
            throw new DutaBackend.ApiError(3005, "请选择举报原因");
        }
        store.reports.add(new Store.Report(kind, id, me.id, content));
        return null;
    }

    /** status 2 with the box to open, 1 when today's first post would earn one, 3 when today's box is opened. */
    private JsonElement checkBox(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("box_id", 0);
        long today = System.currentTimeMillis() / 1000 / 86400;
        for (Store.Moment m : store.moments) {
            if (m.userId == me.id && m.createdAt / 86400 == today) {
                data.addProperty("status", 3);
            }
        }
        for (Store.Box box : store.boxes) {
            if (box.userId == me.id && !box.opened) {
                data.addProperty("status", 2);
                data.addProperty("box_id", box.id);
            }
        }
        return data;
    }

    private JsonElement openBox(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        int id = integer(params, "box_id");
        for (Store.Box box : store.boxes) {
            if (box.id == id && box.userId == me.id) {
                synchronized (box) {
                    if (box.opened) {
                        throw new DutaBackend.ApiError(3006, "盲盒已开启");
                    }
                    box.opened = true;
                }
                me.freeChats += BOX_CHATS;
                JsonObject data = new JsonObject();
                data.addProperty("number", BOX_CHATS);
                return data;
            }
        }
        throw new DutaBackend.ApiError(3007, "盲盒不存在");
    }

    private int postsOf(Store.Tag tag) {
        int n = 0;
        for (Store.Moment m : store.moments) {
            n += m.tagIds.contains(tag.id) ? 1 : 0;
        }
        return n;
    }

    private JsonObject tag(Store.Tag t) {
        JsonObject item = new JsonObject();
        item.addProperty("id", t.id);
        item.addProperty("name", t.name);
        item.addProperty("memo", t.memo);
        item.addProperty("hot", t.hot ? 1 : 0); // the app marks a topic hot when hot == 1 (AppUtils.isOne)
        item.addProperty("number", t.views);
        item.addProperty("moment", postsOf(t));
        item.addProperty("icon_url", "");
        item.addProperty("banner_url", "");
        return item;
    }

    /** The hot topics, those with the most posts first. */
    private JsonElement tagHot(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        List<Store.Tag> hot = new ArrayList<>();
        for (Store.Tag t : store.tags) {
            if (t.hot) {
                hot.add(t);
            }
        }
        hot.sort((a, b) -> postsOf(b) - postsOf(a));
        JsonArray list = new JsonArray();
        for (Store.Tag t : hot) {
            list.add(tag(t));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonElement tagAll(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        List<JsonObject> all = new ArrayList<>();
        for (Store.Tag t : store.tags) {
            all.add(tag(t));
        }
        return page(all, params, 20);
    }

    private JsonElement tagInfo(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        int id = integer(params, "tag_id");
        for (Store.Tag t : store.tags) {
            if (t.id == id) {
                t.views++;
                return tag(t);
            }
        }
        throw new DutaBackend.ApiError(3008, "话题不存在");
    }

    private List<Store.Comment> commentsOf(int momentId) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            if (c.momentId == momentId) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject person(int userId, boolean full) {
        Store.User user = store.userById(userId);
        JsonObject info = new JsonObject();
        info.addProperty("uid", userId);
        info.addProperty("nickname", user == null ? "" : user.nickname);
        if (full) {
            info.addProperty("avatar_url", user == null ? "" : user.avatar_url);
            info.addProperty("sex", user == null ? 0 : user.sex);
            String age = user == null ? "" : age(user.birthday);
            info.addProperty("age", age.isEmpty() ? 0 : Integer.parseInt(age));
        }
        return info;
    }

    private JsonObject comment(Store.Comment c, Store.User me) {
        JsonObject item = new JsonObject();
        item.addProperty("id", c.id);
        item.addProperty("uid", c.userId);
        item.addProperty("moment_id", c.momentId);
        item.addProperty("comment_id", c.parentId);
        item.addProperty("comment_uid", c.toUserId);
        item.addProperty("content", c.content);
        item.addProperty("create_time", time(c.createdAt));
        item.addProperty("level", c.parentId == 0 ? 1 : 2);
        item.addProperty("likes", c.likes.size());
        item.addProperty("self_like", c.likes.contains(me.id) ? 1 : 0);
        item.addProperty("status", 1);
        item.add("from_info", person(c.userId, true));
        item.add("to_info", person(c.toUserId, false));
        return item;
    }

    /** First-level comments newest first, each with its replies oldest first; comments counts all of them. */
    private JsonElement commentList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        Store.Moment m = moment(params);
        List<Store.Comment> all = commentsOf(m.id);
        List<JsonObject> top = new ArrayList<>();
        for (Store.Comment c : all) {
            if (c.parentId == 0) {
                JsonObject item = comment(c, me);
                JsonArray children = new JsonArray();
                for (Store.Comment child : all) {
                    if (child.parentId == c.id) {
                        children.add(comment(child, me));
                    }
                }
                item.add("child_list", children);
                top.add(0, item);
            }
        }
        JsonObject data = page(top, params, 10);
        data.addProperty("comments", all.size());
        return data;
    }

    /** comment_id: the comment answered (a reply goes under its first-level comment), comment_uid: whom it answers. */
    private JsonElement commentAdd(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        Store.Moment m = moment(params);
        String content = UserEndpoints.string(params, "content");
        if (content.isEmpty()) {
            throw new DutaBackend.ApiError(3009, "请输入评论内容");
        }
        int parent = 0;
        int to = integer(params, "comment_uid");
        if (integer(params, "comment_id") != 0) {
            Store.Comment answered = comment(params);
            parent = answered.parentId == 0 ? answered.id : answered.parentId;
            to = to == 0 ? answered.userId : to;
        }
        Store.Comment c = new Store.Comment(store.itemIds.incrementAndGet(), m.id, me.id, parent, to, content);
        store.comments.add(c);
        if (m.userId != me.id) {
            NotifyEndpoints.tell(m.userId, NotifyEndpoints.COMMENTED, me.nickname + "评论了你的动态：" + content, me.id, m.id);
        }
        return comment(c, me);
    }

    /** type 1 likes, 2 takes the like back. */
    private JsonElement commentLike(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        Store.Comment c = comment(params);
        if (integer(params, "type") == 2) {
            c.likes.remove(me.id);
        } else {
            c.likes.add(me.id);
        }
        return null;
    }

    /** The comment's author or the post's author deletes it, with the replies under it. */
    private JsonElement commentDelete(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        Store.Comment c = comment(params);
        Store.Moment m = null;
        for (Store.Moment each : store.moments) {
            m = each.id == c.momentId ? each : m;
        }
        if (c.userId != me.id && (m == null || m.userId != me.id)) {
            throw new DutaBackend.ApiError(3010, "只能删除自己的评论");
        }
        store.comments.removeIf(each -> each.id == c.id || each.parentId == c.id);
        return null;
    }
}
