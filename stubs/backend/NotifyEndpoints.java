// Stand-in for Duta's backend: the notification pages. visit/list (who viewed me), moment/like_list
// (likes on my posts), comment/comment_list (comments on my posts), moment/notify_list (posts by others of my city)
// and version/score_list (scores I received). Every list is computed from the Store, newest first. When one of these
// happens, the user gets a message in the system conversation whose entry on the Message tab opens that page.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class NotifyEndpoints {
    private final Store store;
    private final UserEndpoints users;

    NotifyEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    /** The system conversations DutaConversationListFragment opens as pages: 附近动态, 赞了我, 评论通知, 评分通知, 新人推荐. */
    static final String NEARBY = "2", LIKED = "6", COMMENTED = "7", RATED = "8", NEW_USERS = "10";

    /** A system conversation's name (user/iconList's nickname): the title of the page its entry opens; null for a user. */
    static String title(String conversation) {
        switch (conversation) {
            case NEARBY: return "附近动态";
            case LIKED: return "赞了我";
            case COMMENTED: return "评论通知";
            case RATED: return "评分通知";
            case NEW_USERS: return "新人推荐";
            default: return null;
        }
    }

    /** A notice in a system conversation: its text, with who (uid) and which post (moment_id) as the extra, the way
     *  the app's text providers read a system message (conversation.messgelist.provider.SystemMessage). */
    static void tell(int userId, String conversation, String text, int uid, int momentId) {
        JsonObject extra = new JsonObject();
        extra.addProperty("content", text);
        extra.addProperty("uid", String.valueOf(uid));
        extra.addProperty("moment_id", momentId);
        TextMessage message = TextMessage.obtain(text);
        message.setExtra(extra.toString());
        RongServer.send(conversation, Conversation.ConversationType.SYSTEM, String.valueOf(userId), message);
    }

    /** A post stored: the other users of the author's city (moment/notify_list's) hear of it. */
    static void posted(Store store, Store.Moment m) {
        Store.User author = store.userById(m.userId);
        if (author == null) {
            return;
        }
        for (Store.User u : store.users()) {
            if (u.id != author.id && u.city_id == author.city_id) {
                tell(u.id, NEARBY, author.nickname + "发布了动态", author.id, m.id);
            }
        }
    }

    /** A user who just completed the profile: the users of the other sex (suggest/list's) hear of her. */
    static void joined(Store store, Store.User user) {
        for (Store.User u : store.users()) {
            if (u.complete_info == 1 && u.sex == 1 - user.sex) {
                tell(u.id, NEW_USERS, user.nickname + "刚刚加入", user.id, 0);
            }
        }
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/visit/list", this::visitList);
        backend.register("/api/v1/moment/like_list", this::likeList);
        backend.register("/api/v1/comment/comment_list", this::commentList);
        backend.register("/api/v1/moment/notify_list", this::notifyList);
        backend.register("/api/v1/version/score_list", this::scoreList);
    }

    /** The user fields every notification item carries. */
    private JsonObject person(int userId) {
        Store.User u = store.userById(userId);
        JsonObject item = new JsonObject();
        item.addProperty("uid", userId);
        item.addProperty("nickname", u == null ? "" : u.nickname);
        item.addProperty("avatar_url", u == null ? "" : u.avatar_url);
        item.addProperty("sex", u == null ? 0 : u.sex);
        String age = u == null ? "" : MomentEndpoints.age(u.birthday);
        item.addProperty("age", age.isEmpty() ? 0 : Integer.parseInt(age));
        UserEndpoints.badges(store, u, item);
        return item;
    }

    /** PraiseMeListResponse's item: who (userId) and the post (type 2 a video, else 1), with memo. */
    private JsonObject momentItem(int userId, Store.Moment m, String memo, long at) {
        JsonObject item = person(userId);
        item.addProperty("moment_id", m.id);
        item.addProperty("type", m.video.isEmpty() ? 1 : 2);
        item.addProperty("memo", memo);
        item.addProperty("snap_time", at);
        JsonObject file = new JsonObject();
        file.addProperty("url", !m.cover.isEmpty() ? m.cover : m.images.isEmpty() ? "" : m.images.get(0));
        file.addProperty("item_id", 0);
        item.add("file_url", file);
        return item;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject params) {
        Collections.reverse(all);
        return MomentEndpoints.page(all, params, 20);
    }

    private JsonElement visitList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        List<JsonObject> all = new ArrayList<>();
        for (Store.Visit v : store.visits) {
            if (v.targetId == me.id && v.visitorId != me.id) {
                JsonObject item = person(v.visitorId);
                String time = MomentEndpoints.time(v.createdAt);
                item.addProperty("date", time.substring(0, 5));
                item.addProperty("create_time", time.substring(6));
                all.add(item);
            }
        }
        return page(all, params);
    }

    private JsonElement likeList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        List<JsonObject> all = new ArrayList<>();
        for (Store.Moment m : store.moments) {
            for (Map.Entry<Integer, Integer> like : m.likeNumbers.entrySet()) {
                if (m.userId == me.id && like.getKey() != me.id) {
                    all.add(momentItem(like.getKey(), m, "赞了你的动态" + like.getValue() + "次", m.createdAt));
                }
            }
        }
        return page(all, params);
    }

    private JsonElement commentList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        List<JsonObject> all = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            Store.Moment m = moment(c.momentId);
            if (m != null && c.userId != me.id && m.userId == me.id) {
                all.add(momentItem(c.userId, m, c.content, c.createdAt));
            }
        }
        return page(all, params);
    }

    private JsonElement notifyList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        List<JsonObject> all = new ArrayList<>();
        for (Store.Moment m : store.moments) {
            Store.User author = store.userById(m.userId);
            if (author != null && m.userId != me.id && author.city_id == me.city_id) {
                all.add(momentItem(m.userId, m, m.content, m.createdAt));
            }
        }
        return page(all, params);
    }

    private JsonElement scoreList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Integer, Integer> score : store.scores.getOrDefault(me.id, Collections.emptyMap()).entrySet()) {
            JsonObject item = person(score.getKey());
            item.addProperty("score", score.getValue());
            item.addProperty("score_id", score.getKey());
            item.addProperty("memo", "给你打了" + score.getValue() + "分");
            item.addProperty("create_time", "");
            all.add(item);
        }
        return page(all, params);
    }

    private Store.Moment moment(int id) {
        for (Store.Moment m : store.moments) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }
}
