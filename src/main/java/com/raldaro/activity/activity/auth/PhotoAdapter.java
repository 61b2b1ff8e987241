/*
 * Adapter showing an add-photo tile (type 1) and uploaded AuthImage tiles (type 2), whose success
 * and failure markers follow each image's review result.
 */
package com.raldaro.activity.activity.auth;

import android.widget.ImageView;

import app.image.load.ImageLoader;

import com.business.adapter.DataEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.upload.AuthImage;

import org.jetbrains.annotations.NotNull;

class PhotoAdapter extends BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder> {
    public static final int TYPE_ADD = 1;

    public static final int TYPE_CONFIRM = 2;

    public PhotoAdapter() {
        // Layouts are registered under the literals 1 and 2, which match TYPE_ADD and
        // TYPE_CONFIRM.
        addItemType(1, R.layout.item_photo_add);
        addItemType(2, R.layout.item_confirm_photo);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DataEntity entity) {
        int i = entity.getItemType();
        boolean bool = true;
        if (i == 2) {
            AuthImage authImage = (AuthImage) entity.getData();
            ImageLoader.load((ImageView) holder.getView(R.id.image), authImage.file_url);
            // Traced by result: 1 shows ll_succ and hides ll_fail, 0 hides ll_succ and shows
            // ll_fail, and any other value such as -1 shows both.
            holder.setGone(R.id.ll_succ, (authImage.result == 0));
            if (authImage.result != 1)
                bool = false;
            holder.setGone(R.id.ll_fail, bool);
        } else if (entity.getItemType() == 1) {
            ((ImageView) holder.getView(R.id.image)).setImageResource(R.drawable.pic_sc_upload);
        }
    }
}
