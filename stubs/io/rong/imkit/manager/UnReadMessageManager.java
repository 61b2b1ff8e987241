// Stand-in for RongCloud IMKit's UnReadMessageManager (not served by any registry): only the members Duta calls.
// Observers get the total unread count of their conversation types from RongIMClient's conversations, again when a
// message arrives.
package io.rong.imkit.manager;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();

    private UnReadMessageManager() {
        RongIMClient.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
                syncUnreadCount();
                return false;
            }
        });
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        observers.put(observer, types);
        notifyObserver(observer, types);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    /**
     * Tells every observer the current unread count, e.g. after messages were marked read.
     */
    public void syncUnreadCount() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : observers.entrySet()) {
            notifyObserver(entry.getKey(), entry.getValue());
        }
    }

    private void notifyObserver(final IUnReadMessageObserver observer, final Conversation.ConversationType[] types) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
            }
        });
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
