/*
 * Adapts a Glide bitmap target to ImageLoader.LoadCallback. It forwards a decoded bitmap or a
 * failure, and does nothing when the load is cleared.
 */
package app.image.load;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends CustomTarget<Bitmap> {

    /**
     * May be null; each forwarding method checks it first, so a null callback makes the load
     * silent.
     */
    final ImageLoader.LoadCallback callback;

    BitmapTarget(ImageLoader.LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * No reference to the bitmap is kept here, so a clear has nothing to release.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        if (callback != null) {
            callback.onResourceReady(bitmap);
        }
    }
}
