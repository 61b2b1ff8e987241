// Stand-in for RongCloud IMLib's MediaMessageContent (not served by any registry): a message with a file, sent from
// the local file and received with the address the IM's file server gives it.
package io.rong.imlib.model;

import android.net.Uri;

import java.nio.charset.StandardCharsets;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /** What the receivers get: the file's address. */
    @Override
    public byte[] encode() {
        return String.valueOf(mediaUrl).getBytes(StandardCharsets.UTF_8);
    }
}
