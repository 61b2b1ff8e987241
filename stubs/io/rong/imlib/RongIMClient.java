// Stand-in for RongCloud IMLib's RongIMClient (not served by any registry): only the members Duta and the kit
// stand-in call. It is the connected user's view of the in-memory IM service (RongServer): connect succeeds only with
// a token the service handed out, sending stores the message for the sender and the target (a picture's or video's
// file is uploaded to the service first), and the conversation list and unread counts are computed from the stored
// messages.
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.lifecycle.AppContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Handler mainHandler; // made on first use: the backend stand-in also runs without Android
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new ConcurrentHashMap<>();

    private volatile ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile String currentUserId;
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    private RongIMClient() {
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void connect(String token, final ConnectCallback callback) {
        final String userId = RongServer.userOf(token);
        INSTANCE.currentUserId = userId;
        INSTANCE.connectionStatus = userId == null ? ConnectionStatusListener.ConnectionStatus.UNCONNECTED
                : ConnectionStatusListener.ConnectionStatus.CONNECTED;
        if (callback == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                } else {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                }
            }
        });
    }

    public void logout() {
        connectionStatus = ConnectionStatusListener.ConnectionStatus.SIGN_OUT;
        currentUserId = null;
    }

    /** The service this client was connected to is gone (a new IM started). */
    void disconnected() {
        connectionStatus = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
        currentUserId = null;
    }

    /** The app's message types, by their MessageTag names: a received one is decoded by its byte[] constructor. */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MESSAGE_TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
        }
    }

    static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = MESSAGE_TYPES.get(objectName);
        if (type == null) {
            throw new IllegalArgumentException("unregistered message type " + objectName);
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null) {
            INSTANCE.receiveListeners.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveListeners.remove(listener);
    }

    /** Sends as the connected user; the callback gets the sender's stored copy. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            ResultCallback<Message> callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        Message message = RongServer.send(currentUserId, type, targetId, content);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** Uploads the media file at the content's local path to the IM's file server, then sends the content with the
     *  address the file is served at, which is what the receivers get. */
    public void sendMediaMessage(Conversation.ConversationType type, String targetId, MediaMessageContent content,
                                 ResultCallback<Message> callback) {
        Uri local = content.getLocalPath();
        String path = local.getPath() == null ? "" : local.getPath();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = AppContext.getApplication().getContentResolver().openInputStream(local)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_MEDIA_EXCEPTION);
            }
            return;
        }
        content.setMediaUrl(Uri.parse(RongServer.upload(bytes.toByteArray(),
                path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : "")));
        sendMessage(type, targetId, content, callback);
    }

    /** The service tells the client of the user it delivered to: the connected user's listeners hear of it. */
    void deliver(final String receiverId, final Message message) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (receiverId.equals(currentUserId)) {
                    for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                        listener.onReceived(message, 0, false, false);
                    }
                }
            }
        });
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? new ArrayList<Message>() : RongServer.history(currentUserId, type, targetId);
    }

    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> result = new ArrayList<>();
        if (currentUserId == null) {
            return result;
        }
        List<RongServer.Box> boxes = RongServer.boxes(currentUserId);
        for (int i = boxes.size() - 1; i >= 0; i--) { // the latest conversation first
            RongServer.Box box = boxes.get(i);
            if (!wanted.isEmpty() && !wanted.contains(box.type)) {
                continue;
            }
            Conversation conversation = new Conversation(box.type, box.targetId);
            synchronized (RongServer.class) {
                conversation.setUnreadMessageCount(box.unread);
                Message latest = box.messages.get(box.messages.size() - 1);
                conversation.setSenderUserId(latest.getSenderUserId());
                conversation.setLatestMessage(latest.getContent());
                conversation.setSentTime(latest.getSentTime());
            }
            result.add(conversation);
        }
        return result;
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : getConversationList(types)) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        RongServer.Box box = currentUserId == null ? null : RongServer.find(currentUserId, type, targetId);
        if (callback != null) {
            callback.onSuccess(box == null ? 0 : box.unread);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (RongServer.class) {
            RongServer.Box box = currentUserId == null ? null : RongServer.find(currentUserId, type, targetId);
            if (box != null) {
                box.unread = 0;
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** Sets keys of a sent message's expansion, for every stored copy of it. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        List<Message> copies = RongServer.copies(messageUId);
        for (Message message : copies) {
            message.putExpansion(expansion);
        }
        if (callback != null) {
            if (copies.isEmpty()) {
                callback.onError(ErrorCode.RC_MSG_NOT_FOUND);
            } else {
                callback.onSuccess();
            }
        }
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String objectName) {
    }

    /** Longest video, in seconds, that the picture selector offers. */
    public int getVideoLimitTime() {
        return 120;
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public enum ErrorCode {
        UNKNOWN,
        RC_NET_UNAVAILABLE,
        RC_MSG_NOT_FOUND,
        RC_MEDIA_EXCEPTION
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public enum ConnectionErrorCode {
        UNKNOWN,
        RC_CONN_TOKEN_INCORRECT
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE,
            CONNECTED,
            CONNECTING,
            UNCONNECTED,
            SIGN_OUT
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }
}
