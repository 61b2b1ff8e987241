// Stand-in for the RongCloud IM service (not served by any registry), held in memory in this process: the tokens
// the app's server asks for (as its server API does), the groups it creates, every user's stored messages with
// their unread counts, and the media files clients upload (served at FILE_HOST). Each app server (the backend
// stand-in) starts its own IM (start()); the static entry points serve the latest one. RongIMClient is the
// connected user's view of it.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class RongServer {
    /** Host of the IM's file server: a message's media address; the app server's stand-in serves it (file()). */
    public static final String FILE_HOST = "im-files.test.service.example";

    private static volatile RongServer current = new RongServer();

    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, List<String>> groups = new LinkedHashMap<>();
    // user id -> conversation key ("PRIVATE:12") -> that user's copy of the conversation
    private final Map<String, Map<String, Box>> boxes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private RongServer() {
    }

    /** A new, empty IM for a new app server; the static entry points serve it from now on, and a client connected
     *  to the one before is disconnected. */
    public static RongServer start() {
        RongServer server = new RongServer();
        synchronized (RongServer.class) {
            current = server;
        }
        RongIMClient.getInstance().disconnected();
        return server;
    }

    /** The bytes of an uploaded file by its path on FILE_HOST ("/name"), or null. */
    public byte[] file(String path) {
        return path == null || path.length() < 2 ? null : files.get(path.substring(1));
    }

    /** The file server's upload: keeps the bytes and returns the address they are served at. */
    static String upload(byte[] bytes, String extension) {
        String name = UUID.randomUUID() + extension;
        current.files.put(name, bytes);
        return "http://" + FILE_HOST + "/" + name;
    }

    static final class Box {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Box(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /** The server API's user/getToken: a token that connects as this user. */
    public static synchronized String getToken(String userId) {
        Map<String, String> tokens = current.tokens;
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) {
                return e.getKey();
            }
        }
        String token = "rc-" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    static synchronized String userOf(String token) {
        return token == null ? null : current.tokens.get(token);
    }

    /** The server API's group/create (and join): the members who receive the group's messages. */
    public static synchronized void joinGroup(String groupId, List<String> userIds) {
        List<String> members = current.groups.get(groupId);
        if (members == null) {
            members = new ArrayList<>();
            current.groups.put(groupId, members);
        }
        for (String id : userIds) {
            if (!members.contains(id)) {
                members.add(id);
            }
        }
    }

    /** The server API's message/publish, and what a client's send does: stores it for the sender and the targets. */
    public static Message send(String fromUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        List<String> receivers = new ArrayList<>();
        List<Message> received = new ArrayList<>();
        Message sent;
        synchronized (RongServer.class) {
            if (type == Conversation.ConversationType.GROUP) {
                List<String> members = current.groups.get(targetId);
                if (members != null) {
                    receivers.addAll(members);
                }
            } else {
                receivers.add(targetId);
            }
            receivers.remove(fromUserId);
            String uid = "m" + current.ids.incrementAndGet();
            long now = System.currentTimeMillis();
            sent = copy(uid, type, targetId, fromUserId, content, now, Message.MessageDirection.SEND);
            box(fromUserId, type, targetId).messages.add(sent);
            for (String receiver : receivers) {
                String conversationTarget = type == Conversation.ConversationType.GROUP ? targetId : fromUserId;
                Box box = box(receiver, type, conversationTarget);
                Message copy = copy(uid, type, conversationTarget, fromUserId, content, now, Message.MessageDirection.RECEIVE);
                box.messages.add(copy);
                box.unread++;
                received.add(copy);
            }
        }
        for (int i = 0; i < receivers.size(); i++) {
            RongIMClient.getInstance().deliver(receivers.get(i), received.get(i));
        }
        return sent;
    }

    /** The server API's publish of an app's message type by its object name: the content is built by the message
     *  class a client registered for that name (its byte[] constructor), as a receiving client decodes it. */
    public static Message publish(String fromUserId, Conversation.ConversationType type, String targetId, String objectName,
                                  byte[] data) {
        return send(fromUserId, type, targetId, RongIMClient.decode(objectName, data));
    }

    private static Message copy(String uid, Conversation.ConversationType type, String targetId, String sender,
                                MessageContent content, long time, Message.MessageDirection direction) {
        Message message = Message.obtain(targetId, type, content);
        message.setUId(uid);
        message.setMessageId(current.ids.incrementAndGet());
        message.setSenderUserId(sender);
        message.setSentTime(time);
        message.setMessageDirection(direction);
        return message;
    }

    private static Box box(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Box> boxes = current.boxes.get(userId);
        if (boxes == null) {
            boxes = new LinkedHashMap<>();
            current.boxes.put(userId, boxes);
        }
        String key = type + ":" + targetId;
        Box box = boxes.remove(key);
        if (box == null) {
            box = new Box(type, targetId);
        }
        boxes.put(key, box); // the latest conversation goes last
        return box;
    }

    static synchronized List<Box> boxes(String userId) {
        Map<String, Box> boxes = current.boxes.get(userId);
        return boxes == null ? new ArrayList<Box>() : new ArrayList<>(boxes.values());
    }

    static synchronized Box find(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Box> boxes = current.boxes.get(userId);
        return boxes == null ? null : boxes.get(type + ":" + targetId);
    }

    /** Every stored copy of the message with this uid (the expansion is shared by sender and receivers). */
    static synchronized List<Message> copies(String uid) {
        List<Message> found = new ArrayList<>();
        for (Map<String, Box> boxes : current.boxes.values()) {
            for (Box box : boxes.values()) {
                for (Message m : box.messages) {
                    if (uid.equals(m.getUId())) {
                        found.add(m);
                    }
                }
            }
        }
        return found;
    }

    /** The server API's history: the messages of a private conversation between two users, oldest first. */
    public static synchronized List<Message> history(String userId, Conversation.ConversationType type, String targetId) {
        Box box = find(userId, type, targetId);
        return box == null ? new ArrayList<Message>() : new ArrayList<>(box.messages);
    }
}
