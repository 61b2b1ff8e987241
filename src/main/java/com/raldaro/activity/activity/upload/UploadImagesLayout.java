/*
 * Keeps the image paths in a list and redraws after each change: refresh() shows one ImageView per
 * path, loaded through ImageLoader, and hides the add tile at three paths. addPath and removeImage
 * change the list, then pass the listener a copy, so the listener can't alter the layout's own
 * list. Image and add-tile clicks go straight to the listener with the slot index.
 */
package com.raldaro.activity.activity.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.load.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldaro.activity.R;

import java.util.ArrayList;
import java.util.List;

/** Up to three uploaded images in a row, then the "add" tile; the owner (Listener) adds and removes them. */
public class UploadImagesLayout extends LinearLayout {
    private static final int MAX_COUNT = 3;

    @BindView(R.id.image_view_1)
    ImageView image_view_1;
    @BindView(R.id.image_view_2)
    ImageView image_view_2;
    @BindView(R.id.image_view_3)
    ImageView image_view_3;
    @BindView(R.id.add_view)
    View add_view;

    public Listener listener;
    private final List<String> paths = new ArrayList<>();

    public UploadImagesLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_upload_images, this, true);
        // Binds the view fields and click handlers; this must run before refresh(), which reads
        // those views.
        new UploadImagesLayout_ViewBinding(this, this);
        // With no paths yet, all three images are hidden and the add tile shows.
        refresh();
    }

    /**
     * refresh() shows only the first three paths, so stopping at MAX_COUNT is up to the caller.
     */
    public void addPath(String path) {
        paths.add(path);
        refresh();
        if (listener != null) {
            listener.onPathsChanged(new ArrayList<>(paths));
        }
    }

    public String getPathAt(int index) {
        return paths.get(index);
    }

    public void removeImage(int index) {
        // An int argument selects List.remove(int), so this removes by position; an index out of
        // range throws IndexOutOfBoundsException.
        paths.remove(index);
        refresh();
        if (listener != null) {
            listener.onPathsChanged(new ArrayList<>(paths));
        }
    }

    private void refresh() {
        ImageView[] views = {image_view_1, image_view_2, image_view_3};
        for (int i = 0; i < views.length; i++) {
            // With two paths, views one and two show their images, view three is hidden and the
            // add tile stays visible.
            views[i].setVisibility(i < paths.size() ? VISIBLE : GONE);
            if (i < paths.size()) {
                ImageLoader.load(views[i], paths.get(i));
            }
        }
        add_view.setVisibility(paths.size() < MAX_COUNT ? VISIBLE : GONE);
    }

    @OnClick(R.id.image_view_1)
    void image_view_1() {
        // These handlers don't check listener for null, so it must be set before the views can be
        // clicked.
        listener.onImageClick(0);
    }

    @OnClick(R.id.image_view_2)
    void image_view_2() {
        listener.onImageClick(1);
    }

    @OnClick(R.id.image_view_3)
    void image_view_3() {
        listener.onImageClick(2);
    }

    @OnClick(R.id.add_view)
    void add_view() {
        listener.onAddClick();
    }

    public interface Listener {
        void onAddClick();

        void onImageClick(int position);

        void onPathsChanged(@NonNull List<String> paths);
    }
}
