/*
 * A full-window overlay built by its Builder, made of a background mask colour and an optional
 * picture placed by gravity and pixel offsets. show() attaches it to the activity's decor view and
 * dismiss() detaches it; the showing flag makes repeated calls do nothing. On dismiss, the
 * GuideListener hears finish or skip with the view's id, and then the onDismiss hook runs.
 * GuideCaseManager sets that hook to open its next queued page.
 */
package com.raldaro.activity.widget.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A full-screen guide page: a coloured mask with one picture on it, laid over the activity's window.
 * A tap anywhere closes it (and lets {@link GuideCaseManager} show the next page).
 */
public class GuideCaseView extends FrameLayout {

    private final Activity activity;
    private GuideListener listener;
    private Runnable onDismiss;
    private boolean showing;

    /**
     * The constructor is private, so views come only from Builder.build, which also assigns the
     * id.
     */
    private GuideCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        // Being clickable makes the overlay take every touch, so nothing below it reacts.
        setClickable(true);
        setOnClickListener(v -> dismiss(true));
    }

    /**
     * The id comes from View.generateViewId in build and is returned as its decimal string.
     */
    public String getGuideId() {
        return String.valueOf(getId());
    }

    public boolean isShowing() {
        return showing;
    }

    void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void show() {
        // Showing is skipped when the view is already shown, when there is no activity, or while
        // the activity is finishing.
        if (showing || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view is the window's root, so the overlay covers the whole window.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss(boolean finished) {
        if (!showing) {
            return;
        }
        // The flag is cleared before any callback, so a nested dismiss returns early.
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            if (finished) {
                listener.onFinish(getGuideId());
            } else {
                listener.onSkip(getGuideId());
            }
        }
        // This runs after the listener, so the next page opens only once this one has been removed
        // and reported.
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    public static class Builder {
        private final Activity activity;
        private int maskColor = Color.parseColor("#99000000");
        private int imageRes;
        private int imageWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int imageHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private int offsetX;
        private int offsetY;
        private GuideListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMaskColor(int color) {
            this.maskColor = color;
            return this;
        }

        /** Picture shown at its own size. */
        public Builder setImage(int resId) {
            this.imageRes = resId;
            return this;
        }

        /** Picture shown at the given size (px). */
        public Builder setImageAt(int resId, int width, int height) {
            this.imageRes = resId;
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        /** Where the picture sits: a {@link Gravity} value and a shift (px). */
        public Builder setTarget(int gravity, int x, int y) {
            this.gravity = gravity;
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        /** Shift of the picture from its place (px). */
        public Builder setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public Builder setListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideCaseView build() {
            GuideCaseView view = new GuideCaseView(activity);
            view.setBackgroundColor(maskColor);
            view.listener = listener;
            // A resource id of 0, the default, means no picture, so a mask-only page is built
            // unless setImage or setImageAt was called.
            if (imageRes != 0) {
                ImageView image = new ImageView(activity);
                image.setImageResource(imageRes);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The offsets are translations, applied after gravity has placed the picture.
                // setOffset changes only the offsets, while setTarget also sets the gravity.
                image.setTranslationX(offsetX);
                image.setTranslationY(offsetY);
                view.addView(image, new FrameLayout.LayoutParams(imageWidth, imageHeight, gravity));
            }
            view.setId(View.generateViewId());
            return view;
        }
    }
}
