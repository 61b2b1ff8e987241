/*
 * Static front end over Glide that loads images into an ImageView, downloads a model to a cached
 * file or decodes it to a bitmap. Each ImageView entry point returns early on a null path, builds
 * a Glide request scoped to a Context or Fragment, and hands it to applyOptions. applyOptions sets
 * the crop mode, extra transformation, placeholder, error image, listener and caching, then starts
 * the load. Settings come from an Options made by Options.Builder, and a null Options falls back
 * to the shared defaultOptions set through setDefaultOptions.
 */
package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageLoader {

    /**
     * Shared fallback used when a caller passes null Options or calls a method with no Options
     * argument; applyOptions reads its fields, so it must be set before such loads.
     */
    private static Options defaultOptions;

    private ImageLoader() {
    }

    public static void setDefaultOptions(Options options) {
        defaultOptions = options;
    }

    /**
     * A null url returns without calling the callback; the file arrives through FileTarget from
     * Glide's download-only request.
     */
    static public void downloadFile(Context context, Object url, final LoadCallback<File> callback) {
        if (url == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).downloadOnly().load(url).into(new FileTarget(callback));
    }

    /**
     * Loads only into an AppCompatActivity that is neither finishing nor destroyed.
     */
    public static void loadImageIfAlive(ImageView imageView, String imgPath) {
        Context context = imageView.getContext();
        // Contexts that are not an AppCompatActivity, such as an application context, skip the
        // load entirely.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                loadObjectImage(imageView.getContext(), imageView, imgPath, defaultOptions);
            }
        }
    }

    public static void loadImage(Context context, ImageView imageView, String path) {
        loadObjectImage(context, imageView, path, defaultOptions);
    }

    public static void load(ImageView imageView, Object path) {
        loadObjectImage(imageView.getContext(), imageView, path, defaultOptions);
    }

    public static void load(ImageView imageView, Object path, Options options) {
        loadObjectImage(imageView.getContext(), imageView, path, options);
    }

    public static void loadImageWithOptions(ImageView imageView, String path, Options options) {
        loadObjectImage(imageView.getContext(), imageView, path, options);
    }

    /**
     * Always uses defaultOptions; the request is tied to the fragment's lifecycle through
     * Glide.with(fragment).
     */
    public static void loadFragmentImage(Fragment fragment, ImageView imageView, String path) {
        if (path == null) {
            return;
        }

        RequestBuilder<Drawable> builder = com.bumptech.glide.Glide
                .with(fragment)
                .load(path);

        applyOptions(imageView, defaultOptions, builder);
    }

    public static void loadFragmentImageWithOptions(
            @NonNull Fragment fragment,
            @NonNull ImageView imageView,
            @Nullable Object path,
            @Nullable Options options) {
        if (path == null) {
            return;
        }

        // A null options argument falls back to defaultOptions, the same rule loadObjectImage
        // follows.
        applyOptions(
                imageView,
                options == null ? defaultOptions : options,
                com.bumptech.glide.Glide
                        .with(fragment)
                        .load(path));
    }

    /**
     * Works like downloadFile but decodes to a Bitmap through BitmapTarget; a null url returns
     * with no callback.
     */
    public static <T> void loadBitmap(Context context, Object url, final LoadCallback<Bitmap> callback) {
        if (url == null) {
            return;
        }
        com.bumptech.glide.Glide
                .with(context)
                .asBitmap()
                .load(url)
                .into(new BitmapTarget(callback));
    }


    /**
     * Shared path for the Context-based loaders; path may be any model Glide accepts, such as a
     * String, Uri or File.
     */
    public static void loadObjectImage(
            @NonNull Context context,
            @NonNull ImageView imageView,
            @Nullable Object path,
            @Nullable Options options) {
        if (path == null) {
            return;
        }

        applyOptions(
                imageView,
                options == null ? defaultOptions : options,
                com.bumptech.glide.Glide
                        .with(context)
                        .load(path));
    }

    private static void applyOptions(
            @NonNull ImageView imageView,
            @NonNull Options options,
            @NonNull RequestBuilder<Drawable> builder) {

        // This call alone covers the default mode. Each crop branch below calls transform again
        // with the crop first and the custom transformation after, and that later call replaces
        // this one.
        if (options.transformation != null) {
            builder.transform(options.transformation);
        }

        switch (options.mode) {
            case Options.MODE_CIRCLE_CROP:
                if (options.transformation != null) {
                    // Example: circleCrop with a custom transformation runs CircleCrop first, then
                    // the custom transformation, in that order.
                    builder.transform(new CircleCrop(), options.transformation);
                } else {
                    builder.circleCrop();
                }
                break;
            case Options.MODE_CENTER_CROP:
                if (options.transformation != null) {
                    builder.transform(new CenterCrop(), options.transformation);
                } else {
                    builder.centerCrop();
                }
                break;
            case Options.MODE_FIT_CENTER:
                if (options.transformation != null) {
                    builder.transform(new FitCenter(), options.transformation);
                } else {
                    builder.fitCenter();
                }
                break;
            case Options.MODE_DEFAULT:
                // Fall through
            default:
                // With no custom transformation, dontTransform clears every transformation so the
                // image is shown as decoded; with one, only the transformation set above applies.
                if (options.transformation == null) {
                    builder.dontTransform();
                }
                break;
        }

        // Zero counts as unset, since 0 is never a valid Android resource id.
        if (options.placeholderResId != 0) {
            builder.placeholder(options.placeholderResId);
        }
        if (options.errorResId != 0) {
            builder.error(options.errorResId);
        }
        if (options.callback != null) {
            builder.listener(new ResourceListener(options.callback));
        }
        // The memory cache stays on, and ALL stores both the source data and the transformed
        // result on disk, so later loads with other options can reuse the source.
        builder.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Result hook whose type depends on the caller: Drawable for ImageView loads through Options,
     * File for downloadFile and Bitmap for loadBitmap.
     */
    public interface LoadCallback<T> {
        void onLoadFailed();

        void onResourceReady(T data);
    }

    private static final class ResourceListener implements RequestListener<Drawable> {

        final LoadCallback<Drawable> callback;

        @Override
        public boolean onLoadFailed(
                @Nullable GlideException e,
                Object model,
                Target<Drawable> target,
                boolean isFirstResource) {
            if (callback != null) {
                callback.onLoadFailed();
            }
            // Returning false lets Glide go on to show the error drawable on the target instead of
            // treating the failure as handled here.
            return false;
        }

        @Override
        public boolean onResourceReady(
                Drawable resource,
                Object model,
                Target<Drawable> target,
                DataSource dataSource,
                boolean isFirstResource) {
            if (callback != null) {
                callback.onResourceReady(resource);
            }
            // False lets Glide still set the drawable on the ImageView; the callback only
            // observes.
            return false;
        }

        private ResourceListener(LoadCallback<Drawable> callback) {
            this.callback = callback;
        }
    }

    public static class Options {
        /**
         * The modes are private, so callers choose one only through Builder; any value other than
         * the three crop modes takes the default branch in applyOptions.
         */
        private static final int MODE_DEFAULT = 0;

        private static final int MODE_CENTER_CROP = 1;

        private static final int MODE_FIT_CENTER = 2;

        private static final int MODE_CIRCLE_CROP = 3;

        private int mode = MODE_DEFAULT;

        private int placeholderResId;

        private int errorResId;

        private LoadCallback<Drawable> callback;

        private com.bumptech.glide.load.Transformation<Bitmap> transformation;

        private Options() {

        }

        /**
         * Setters mutate one Options instance and return this for chaining; later calls overwrite
         * earlier ones, so circleCrop().centerCrop() ends in center crop.
         */
        static public class Builder {
            private final Options options;

            public Builder() {
                this.options = new Options();
            }

            public Builder circleCrop() {
                options.mode = MODE_CIRCLE_CROP;
                return this;
            }

            public Builder centerCrop() {
                options.mode = MODE_CENTER_CROP;
                return this;
            }

            public Builder fitCenter() {
                options.mode = MODE_FIT_CENTER;
                return this;
            }

            public Builder useDefaultMode() {
                options.mode = MODE_DEFAULT;
                return this;
            }

            public Builder setTransformation(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
                options.transformation = transformation;
                return this;
            }

            public Builder setPlaceholderResId(int resId) {
                options.placeholderResId = resId;
                return this;
            }

            public Builder setErrorResId(int resId) {
                options.errorResId = resId;
                return this;
            }

            public Builder setCallback(LoadCallback<Drawable> listener) {
                options.callback = listener;
                return this;
            }

            /**
             * Returns the builder's own instance, not a copy, so setter calls after build change
             * Options already passed to ImageLoader or stored as the defaults.
             */
            public Options build() {
                return this.options;
            }
        }
    }

}
