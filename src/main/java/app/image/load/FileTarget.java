/*
 * Receives the cached file from a Glide download-only request and passes it, or a failure, to
 * ImageLoader.LoadCallback; clearing the load is ignored.
 */
package app.image.load;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

class FileTarget extends CustomTarget<File> {

    /**
     * Null is allowed; both forwarding methods check it before calling.
     */
    final ImageLoader.LoadCallback callback;

    FileTarget(ImageLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    /**
     * The file is not held by this target, so a clear needs no cleanup.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(
            @NonNull File resource, @Nullable Transition<? super File> transition) {
        if (callback != null) {
            callback.onResourceReady(resource);
        }
    }
}
