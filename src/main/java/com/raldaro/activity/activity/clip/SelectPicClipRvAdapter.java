/*
 * Loads each album picture from its path, labels it with its place in a copied selection list, and
 * frames the item whose adapter position equals currentPosition. updateSelection only stores state
 * and notifies nothing, so the caller must refresh the adapter for the change to show.
 */
package com.raldaro.activity.activity.clip;

import android.view.View;
import android.widget.ImageView;

import app.image.load.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.upload.MultilImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The album grid of SelectPicClipActivity: each picture shows its place in the selection (1, 2, ...) and the one
 * being clipped right now is framed.
 */
public class SelectPicClipRvAdapter extends BaseQuickAdapter<MultilImage, BaseViewHolder> {
    /**
     * A copy of the caller's list, so edits to the caller's list show only after the next
     * updateSelection.
     */
    private final List<MultilImage> selectedImages = new ArrayList<>();
    /**
     * -1 matches no position, so nothing is framed until updateSelection sets a real index.
     */
    private int currentPosition = -1;

    public SelectPicClipRvAdapter() {
        super(R.layout.item_select_pic_clip);
    }

    public void updateSelection(List<MultilImage> selectedImages, int currentPosition) {
        this.selectedImages.clear();
        this.selectedImages.addAll(selectedImages);
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultilImage item) {
        ImageLoader.load((ImageView) helper.getView(R.id.image), item.path);
        // indexOf relies on MultilImage's equals. A picture outside the selection gets -1 and an
        // empty label; the third selected picture gets index 2 and shows "3".
        int index = selectedImages.indexOf(item);
        helper.setText(R.id.shuzi, index >= 0 ? String.valueOf(index + 1) : "");
        helper.setImageResource(R.id.selectImage, item.selected ? R.drawable.ic_xz : R.drawable.ic_fb_wxz);
        helper.getView(R.id.current_frame).setVisibility(
                getItemPosition(item) == currentPosition ? View.VISIBLE : View.GONE);
    }
}
