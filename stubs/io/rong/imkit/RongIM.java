// Stand-in for RongCloud IMKit's RongIM (not served by any registry): only the members Duta calls.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.addOnReceiveMessageListener(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.removeOnReceiveMessageListener(listener);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        UnReadMessageManager.getInstance().syncUnreadCount();
    }

    public void addUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... conversationTypes) {
        UnReadMessageManager.getInstance().addObserver(conversationTypes, observer);
    }

    public void getUnreadCount(Conversation.ConversationType conversationType, String targetId,
                               RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(conversationType, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, callback);
        UnReadMessageManager.getInstance().syncUnreadCount();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
    }

    /**
     * Opens the group conversation page: like IMKit, by the rong://{package}/conversation/group URI that
     * the app's conversation activity declares; nothing opens when no activity is declared for it.
     */
    public void startGroupChat(Context context, String groupId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath("group")
                .appendQueryParameter("targetId", groupId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens a conversation page: like IMKit, by the rong://{package}/conversation/{type} URI that the app's
     * conversation activity declares, with the bundle as extras; nothing opens when no activity is declared for it.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId,
                                  Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.name().toLowerCase(java.util.Locale.US))
                .appendQueryParameter("targetId", targetId)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
