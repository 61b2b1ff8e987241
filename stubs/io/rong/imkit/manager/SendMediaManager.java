// Stand-in for RongCloud IMKit's SendMediaManager (not served by any registry): sends a picked video.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri uri, long duration) {
        RongIMClient.getInstance().sendMessage(type, targetId, ImageMessage.obtain(uri), null);
    }
}
