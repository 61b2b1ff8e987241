// Stand-in for RongCloud IMLib's RongIMClient (not served by any registry): only the members Duta calls.
// There is no RongCloud IM service here, so a connect attempt fails with UNKNOWN and the client stays unconnected.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private volatile ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    // Conversations known to this client, keyed by type and target id. Without the IM service no message
    // arrives, so the list stays empty and every unread count is 0.
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    public static void connect(String token, final ConnectCallback callback) {
        INSTANCE.connectionStatus = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
        if (callback == null) {
            return;
        }
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ConnectionErrorCode.UNKNOWN);
            }
        });
    }

    public void logout() {
        connectionStatus = ConnectionStatusListener.ConnectionStatus.SIGN_OUT;
        synchronized (conversations) {
            conversations.clear();
        }
    }

    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> result = new ArrayList<>();
        synchronized (conversations) {
            for (Conversation conversation : conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                    result.add(conversation);
                }
            }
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
        Conversation conversation;
        synchronized (conversations) {
            conversation = conversations.get(type + ":" + targetId);
        }
        if (callback != null) {
            callback.onSuccess(conversation == null ? 0 : conversation.getUnreadMessageCount());
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (conversations) {
            Conversation conversation = conversations.get(type + ":" + targetId);
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ConnectionErrorCode {
        UNKNOWN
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
