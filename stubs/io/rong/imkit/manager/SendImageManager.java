// Stand-in for RongCloud IMKit's SendImageManager (not served by any registry): sends a picked picture, uploaded
// to the IM's file server.
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(Conversation.ConversationType type, String targetId, LocalMedia media, boolean isOriginal) {
        RongIMClient.getInstance().sendMediaMessage(type, targetId, ImageMessage.obtain(Uri.parse(media.getPath())), null);
    }
}
