// Stand-in for RongCloud IMKit's LocalMedia (not served by any registry): a picked picture or video.
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;
    private final long duration;

    public LocalMedia(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isOriginal() {
        return false;
    }
}
