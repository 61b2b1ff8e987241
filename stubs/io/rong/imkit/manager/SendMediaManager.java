// Stand-in for RongCloud IMKit's SendMediaManager (not served by any registry): sends a picked video as a sight
// message, uploaded to the IM's file server.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** duration in milliseconds, as the picker reports it */
    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri uri, long duration) {
        RongIMClient.getInstance().sendMediaMessage(type, targetId, SightMessage.obtain(uri, (int) (duration / 1000)), null);
    }
}
