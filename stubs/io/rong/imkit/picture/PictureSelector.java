// Stand-in for RongCloud IMKit's PictureSelector (not served by any registry): opens the system's picker for
// pictures or videos (ACTION_GET_CONTENT) for a result, and reads the picked item back from that result.
package io.rong.imkit.picture;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public Model openGallery(int mimeType) {
        return new Model(mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            String type = data.getType() != null ? data.getType() : "image/*";
            result.add(type.startsWith("video") ? video(uri, type) : new LocalMedia(uri.toString(), type, 0));
        }
        return result;
    }

    /** A picked video with the length and size the platform's MediaMetadataRetriever reads from its file. */
    private static LocalMedia video(Uri uri, String type) {
        String file = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            return new LocalMedia(uri.toString(), type, number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION), file,
                    (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                    (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            return new LocalMedia(uri.toString(), type, 0, file, 0, 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        return value == null ? 0 : Long.parseLong(value);
    }

    public final class Model {
        private final int mimeType;

        Model(int mimeType) {
            this.mimeType = mimeType;
        }

        public Model loadImageEngine(Object engine) {
            return this;
        }

        public Model setRequestedOrientation(int orientation) {
            return this;
        }

        public Model videoDurationLimit(int seconds) {
            return this;
        }

        public Model maxSelectNum(int count) {
            return this;
        }

        public Model imageSpanCount(int count) {
            return this;
        }

        public Model selectionMode(int mode) {
            return this;
        }

        /** The "sync to my posts" box of IMKit's picker; the system's picker has none. */
        public Model showSynch(boolean show) {
            return this;
        }

        public Model isGif(boolean gif) {
            return this;
        }

        public Model isCamera(boolean camera) {
            return this;
        }

        /** As forResult(requestCode); the picker's confirm button text has no place in the system's picker. */
        public void forResult(int requestCode, String confirmText) {
            forResult(requestCode);
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType == PictureMimeType.TYPE_VIDEO ? "video/*" : "image/*");
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
