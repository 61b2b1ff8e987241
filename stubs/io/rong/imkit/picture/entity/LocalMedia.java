// Stand-in for RongCloud IMKit's LocalMedia (not served by any registry): a picked picture or video, with the file
// it can be read from (androidQToPath) and, for a video, the size the platform reports.
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;
    private final long duration;
    private String androidQToPath;
    private int width;
    private int height;
    /** Whether the picker's "sync to my posts" box was ticked (the system's picker has none). */
    public boolean showSynch;

    public LocalMedia(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
        this.androidQToPath = path;
    }

    public LocalMedia(String path, String mimeType, long duration, String androidQToPath, int width, int height) {
        this(path, mimeType, duration);
        this.androidQToPath = androidQToPath;
        this.width = width;
        this.height = height;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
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
