// Stand-in for RongCloud IMKit's PictureSelector (not served by any registry): opens the system's picker for
// pictures or videos (ACTION_GET_CONTENT) for a result, and reads the picked item back from that result.
package io.rong.imkit.picture;

import android.content.Intent;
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
            result.add(new LocalMedia(uri.toString(), type, 0));
        }
        return result;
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

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType == PictureMimeType.TYPE_VIDEO ? "video/*" : "image/*");
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
