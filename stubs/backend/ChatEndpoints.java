// Stand-in for Duta's backend: the chat endpoints. The per-message permission (a new chat costs one of the user's
// chats left), asking for and answering a WeChat request (the server sends the IM messages, as the app's server
// does through RongCloud's server API), the chat's config (replies still needed before asking for WeChat), quick
// phrases, customer-service FAQ and group, the IM history and the users' names and icons. Every reply is computed
// from the store and the IM stand-in's stored messages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class ChatEndpoints {
    /** Replies the other user must have sent before I may ask for their WeChat. */
    static final int REPLIES_FOR_WECHAT = 3;
    /** The official service account's IM user id. */
    static final String SERVICE_UID = "4";

    private final Store store;
    private final UserEndpoints users;

    ChatEndpoints(Store store) {
        this.store = store;
        this.users = new UserEndpoints(store);
    }

    void register(DutaBackend backend) {
        backend.register("/api/v1/wechat/permission", this::wechatPermission);
        backend.register("/api/v1/visit/sendManMessage", this::sendManMessage);
        backend.register("/api/v1/visit/sendActionMessage", this::sendActionMessage);
        backend.register("/api/v1/visit/weChat", this::weChat);
        backend.register("/api/v1/accost/messages", this::accostMessages);
        backend.register("/api/v1/accost/addMessageTime", this::addMessageTime);
        backend.register("/api/v1/service/questions", this::serviceQuestions);
        backend.register("/api/v1/im/addGroup", this::addGroup);
        backend.register("/api/v1/im/historyList", this::historyList);
        backend.register("/api/v1/user/iconList", this::iconList);
    }

    private Store.User byId(int id) {
        for (Store.User user : store.usersByMobile.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private List<Message> history(int userId, int targetId) {
        return RongServer.history(String.valueOf(userId), Conversation.ConversationType.PRIVATE, String.valueOf(targetId));
    }

    private static int count(List<Message> messages, Message.MessageDirection direction) {
        int n = 0;
        for (Message m : messages) {
            if (m.getMessageDirection() == direction) {
                n++;
            }
        }
        return n;
    }

    /** A message the server sends from one user to another, as the registered app message type of that name. */
    private static void publish(int from, int to, String objectName, String content, JsonObject extra) {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("extra", extra.toString());
        RongServer.publish(String.valueOf(from), Conversation.ConversationType.PRIVATE, String.valueOf(to), objectName,
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Before each message: a chat already open (or a group, or one the target began) passes; a new one costs one of
     *  the user's chats left: a VIP's free ones of the day (its goods' open_chat_limit), the free ones, then the gift
     *  boxes' (moment/open_box), then the packs bought. */
    private JsonElement wechatPermission(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int target = CommonEndpoints.number(params, "target_id");
        Set<Integer> targets = store.chatTargets.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet());
        JsonObject permission = new JsonObject();
        synchronized (targets) {
            int left = store.chatsLeft.getOrDefault(user.id, Store.FREE_CHATS);
            int vipLeft = vipChatsLeft(user);
            if (targets.contains(target) || store.imGroups.containsValue(String.valueOf(target))
                    || count(history(user.id, target), Message.MessageDirection.RECEIVE) > 0) {
                permission.addProperty("result", 1);
            } else if (vipLeft > 0) {
                store.account(user).vipChats.merge(today(), 1, Integer::sum);
                targets.add(target);
                permission.addProperty("result", 1);
            } else if (left > 0) {
                store.chatsLeft.put(user.id, left - 1);
                targets.add(target);
                permission.addProperty("result", 1);
            } else if (user.freeChats > 0 || store.account(user).chats > 0) {
                // then the gift boxes' free chats, then the chat packs bought
                if (user.freeChats > 0) {
                    user.freeChats--;
                } else {
                    store.account(user).chats--;
                }
                targets.add(target);
                permission.addProperty("result", 1);
            } else {
                permission.addProperty("result", 0);
                permission.addProperty("closeType", 1);
                permission.addProperty("title", "今日聊天次数已用完");
                permission.addProperty("msg", "购买聊天加次包，继续和TA聊天");
                JsonArray contents = new JsonArray();
                JsonObject buy = new JsonObject();
                buy.addProperty("text", "购买聊天加次包");
                buy.addProperty("event", "charge_chat");
                contents.add(buy);
                permission.add("contents", contents);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", permission.get("result").getAsInt());
        data.addProperty("complete_show", 0);
        data.add("permission", permission);
        return data;
    }

    private static String today() {
        return PayEndpoints.date(System.currentTimeMillis() / 1000);
    }

    /** A VIP's free new chats left today: its goods' open_chat_limit less those opened today. */
    private int vipChatsLeft(Store.User user) {
        Store.Goods vip = store.vipGoods(user);
        return vip == null ? 0 : Math.max(0, vip.openChats - store.account(user).vipChats.getOrDefault(today(), 0));
    }

    /** Ask for the target's WeChat: my own WeChat must be filled in first; the target gets the request message. */
    private JsonElement sendManMessage(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int target = CommonEndpoints.number(params, "target_id");
        JsonObject data = new JsonObject();
        String wechat = user.profile.getOrDefault("wechat", "");
        if (wechat.isEmpty()) {
            data.addProperty("complete_show", 1);
            data.addProperty("result", 1);
            return data;
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("uid", user.id);
        publish(user.id, target, "Duta:WomanMsg", user.nickname + "想要你的微信", extra);
        data.addProperty("complete_show", 0);
        data.addProperty("result", 1);
        return data;
    }

    /** Answer a WeChat request (action 1 agree, 0 refuse): on agree the asker gets my WeChat, if I have filled it in. */
    private JsonElement sendActionMessage(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int target = CommonEndpoints.number(params, "target_id");
        int action = CommonEndpoints.number(params, "action");
        JsonObject data = new JsonObject();
        data.addProperty("send_to_user", target);
        String wechat = user.profile.getOrDefault("wechat", "");
        if (action == 1 && wechat.isEmpty()) {
            data.addProperty("complete_show", 1);
            return data;
        }
        data.addProperty("complete_show", 0);
        if (action == 1) {
            sendWeChat(user, target);
        } else {
            JsonObject extra = new JsonObject();
            extra.addProperty("title", user.nickname + "拒绝了你的微信请求");
            extra.addProperty("content", "");
            extra.add("button", new JsonArray());
            publish(user.id, target, "Duta:ManMsg", extra.get("title").getAsString(), extra);
        }
        return data;
    }

    /** My WeChat, sent to a user: a request I agreed to, or my WeChat filled in for that user (completeData). */
    static void sendWeChat(Store.User user, int target) {
        JsonObject extra = new JsonObject();
        extra.addProperty("title", user.nickname + "的微信");
        extra.addProperty("content", "");
        JsonObject copy = new JsonObject();
        copy.addProperty("action", "copy_wechat");
        copy.addProperty("text", "复制");
        copy.addProperty("value", user.profile.getOrDefault("wechat", ""));
        copy.add("msgColor", new JsonArray());
        JsonArray buttons = new JsonArray();
        buttons.add(copy);
        extra.add("button", buttons);
        publish(user.id, target, "Duta:ManMsg", extra.get("title").getAsString(), extra);
    }

    /** The chat's config: chats left, and the replies still needed before the WeChat request opens. */
    private JsonElement weChat(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int target = CommonEndpoints.number(params, "target_id");
        int replies = count(history(user.id, target), Message.MessageDirection.RECEIVE);
        JsonObject data = new JsonObject();
        data.addProperty("chatTimes", vipChatsLeft(user) + store.chatsLeft.getOrDefault(user.id, Store.FREE_CHATS) + user.freeChats + store.account(user).chats);
        data.addProperty("show", replies >= REPLIES_FOR_WECHAT ? 1 : 0);
        data.addProperty("im_count", Math.max(0, REPLIES_FOR_WECHAT - replies));
        data.addProperty("group_mark", 0);
        boolean known = byId(target) != null || store.imGroups.containsValue(String.valueOf(target)) || target <= 10;
        data.addProperty("error_msg", known ? "" : "该用户不存在");
        data.add("tips", new JsonArray());
        return data;
    }

    static String phraseKey(int userId, int target) {
        return userId + "-" + target;
    }

    /** Quick phrases for this chat: the configured phrases I haven't used with this target yet. */
    private JsonElement accostMessages(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int target = CommonEndpoints.number(params, "target_uid");
        Set<Integer> used = store.usedPhrases.getOrDefault(phraseKey(user.id, target), Collections.<Integer>emptySet());
        JsonArray list = new JsonArray();
        for (int i = 0; i < store.accostPhrases.size(); i++) {
            if (!used.contains(i + 1)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.addProperty("content", store.accostPhrases.get(i));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("self_group", 0);
        data.add("list", list);
        return data;
    }

    /** A quick phrase used (mid; 999 marks any message sent): it is not offered again for this target. */
    private JsonElement addMessageTime(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        int target = CommonEndpoints.number(params, "target_uid");
        store.usedPhrases.computeIfAbsent(phraseKey(user.id, target), k -> ConcurrentHashMap.newKeySet())
                .add(CommonEndpoints.number(params, "mid"));
        return new JsonObject();
    }

    private JsonElement serviceQuestions(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        JsonObject data = new JsonObject();
        data.addProperty("service_uid", SERVICE_UID);
        data.addProperty("server_nickname", "官方客服");
        data.addProperty("server_icon", "");
        JsonArray questions = new JsonArray();
        for (String[] qa : store.serviceQuestions) {
            JsonObject item = new JsonObject();
            item.addProperty("question", qa[0]);
            item.addProperty("answer", qa[1]);
            questions.add(item);
        }
        data.add("questions", questions);
        return data;
    }

    /** A group of these users in the IM (the same users get the same group); a new service group gets a welcome. */
    private JsonElement addGroup(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User user = users.user(request);
        List<String> uids = new ArrayList<>();
        JsonElement value = params.get("uids");
        if (value != null && value.isJsonArray()) {
            for (JsonElement uid : value.getAsJsonArray()) {
                uids.add(uid.getAsString());
            }
        }
        if (!uids.contains(String.valueOf(user.id))) {
            throw new DutaBackend.ApiError(0, "参数错误");
        }
        List<String> sorted = new ArrayList<>(uids);
        Collections.sort(sorted);
        String key = String.join(",", sorted);
        String groupId = store.imGroups.get(key);
        if (groupId == null) {
            groupId = String.valueOf(store.itemIds.incrementAndGet());
            store.imGroups.put(key, groupId);
            RongServer.joinGroup(groupId, uids);
            if (uids.contains(SERVICE_UID)) {
                RongServer.send(SERVICE_UID, Conversation.ConversationType.GROUP, groupId,
                        io.rong.message.TextMessage.obtain("您好，这里是官方客服，请问有什么可以帮您？"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("group_id", groupId);
        return data;
    }

    /** target_uid "A-B": the private messages between A and B, newest first, 20 a page after page_after (a uid). */
    private JsonElement historyList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        users.user(request);
        String[] pair = UserEndpoints.string(params, "target_uid").split("-");
        if (pair.length != 2) {
            throw new DutaBackend.ApiError(0, "参数错误");
        }
        List<Message> messages = RongServer.history(pair[0], Conversation.ConversationType.PRIVATE, pair[1]);
        Collections.reverse(messages);
        String after = UserEndpoints.string(params, "page_after");
        int start = 0;
        for (int i = 0; i < messages.size() && !after.isEmpty(); i++) {
            if (after.equals(messages.get(i).getUId())) {
                start = i + 1;
            }
        }
        JsonArray list = new JsonArray();
        String last = after;
        for (int i = start; i < Math.min(start + 20, messages.size()); i++) {
            Message m = messages.get(i);
            String body = new String(m.getContent().encode(), StandardCharsets.UTF_8);
            boolean image = "RC:ImgMsg".equals(m.getObjectName());
            JsonObject item = new JsonObject();
            item.addProperty("fromUserId", m.getSenderUserId());
            item.addProperty("toUserId", m.getSenderUserId().equals(pair[0]) ? pair[1] : pair[0]);
            item.addProperty("channelType", "PERSON");
            item.addProperty("objectName", m.getObjectName());
            item.addProperty("content", image ? "" : body);
            item.addProperty("url", image ? body : "");
            item.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
                    .format(new java.util.Date(m.getSentTime())));
            list.add(item);
            last = m.getUId();
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_after", last);
        data.add("list", list);
        return data;
    }

    /** Names and icons of users (a system conversation's is its page's title); im_mark 1 when I and that user have
     *  both written to each other. */
    private JsonElement iconList(JsonObject params, DutaBackend.Request request) throws DutaBackend.ApiError {
        Store.User me = users.user(request);
        JsonArray list = new JsonArray();
        JsonElement value = params.get("target_uids");
        List<JsonElement> uids = value != null && value.isJsonArray() ? toList(value.getAsJsonArray()) : Collections.<JsonElement>emptyList();
        for (JsonElement uid : uids) {
            Store.User user = byId(uid.getAsInt());
            if (user == null) {
                String system = NotifyEndpoints.title(uid.getAsString());
                if (system != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", uid.getAsInt());
                    item.addProperty("nickname", system);
                    list.add(item);
                }
                continue;
            }
            List<Message> messages = history(me.id, user.id);
            JsonObject item = new JsonObject();
            item.addProperty("uid", user.id);
            item.addProperty("nickname", user.nickname);
            item.addProperty("avatar_url", user.avatar_url);
            UserEndpoints.badges(store, user, item);
            item.addProperty("group_mark", 0);
            item.addProperty("im_mark", count(messages, Message.MessageDirection.SEND) > 0
                    && count(messages, Message.MessageDirection.RECEIVE) > 0 ? 1 : 0);
            item.addProperty("create_day", 1);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static List<JsonElement> toList(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }
}
