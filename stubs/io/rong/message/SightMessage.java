// Stand-in for RongCloud IMLib's SightMessage (not served by any registry): a short video the kit's video plug-in
// sends, uploaded to the IM's file server (RongIMClient.sendMediaMessage).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.MessageTag;

@MessageTag("RC:SightMsg")
public class SightMessage extends MediaMessageContent {
    private final int duration;

    private SightMessage(Uri localUri, int duration) {
        setLocalPath(localUri);
        this.duration = duration;
    }

    /** duration in seconds */
    public static SightMessage obtain(Uri localUri, int duration) {
        return new SightMessage(localUri, duration);
    }

    public int getDuration() {
        return duration;
    }
}
