// Stand-in for RongCloud IMKit's RongUtils (the IM SDK is not served): only the member Duta calls, the length of a
// local video, read with the platform's MediaMetadataRetriever.
package io.rong.imkit.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

public class RongUtils {

    /** The video's duration in ms, 0 when it can't be read. */
    public static long getVideoDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
