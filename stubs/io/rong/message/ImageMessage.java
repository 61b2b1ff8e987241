// Stand-in for RongCloud IMLib's ImageMessage (not served by any registry): a picture the kit's picture plug-in sends.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private final Uri localUri;

    private ImageMessage(Uri localUri) {
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public byte[] encode() {
        return String.valueOf(localUri).getBytes(StandardCharsets.UTF_8);
    }
}
