// Stand-in for RongCloud IMKit's PictureMimeType (not served by any registry): what the selector opens.
package io.rong.imkit.picture.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
