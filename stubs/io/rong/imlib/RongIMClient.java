// Stand-in for RongCloud IMLib's RongIMClient (not served by any registry): only the members Duta calls.
// There is no RongCloud IM service here, so a connect attempt fails with UNKNOWN and the client stays unconnected.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private volatile ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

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
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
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
