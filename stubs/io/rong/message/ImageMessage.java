// Stand-in for RongCloud IMLib's ImageMessage (not served by any registry): a picture the kit's picture plug-in sends,
// uploaded to the IM's file server (RongIMClient.sendMediaMessage).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.MessageTag;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MediaMessageContent {
    private ImageMessage(Uri localUri) {
        setLocalPath(localUri);
    }

    public static ImageMessage obtain(Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }
}
