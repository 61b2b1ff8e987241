/*
 * Lists MultilImage items as a grid with a selection icon and a numbered badge, and tracks which
 * items the user picked in pick order. One shared click listener reads each row's position from
 * its tag. It rejects taps by media type or picture size, and then applies one of three selection
 * rules. The rule is single replace with no refresh when hideSelectImage is set, radio-style when
 * maxCount is 1, and toggling up to maxCount otherwise. After a change, it tells the listener the
 * new count and redraws every row so the badge numbers stay in sequence.
 */
package com.raldaro.activity.activity.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.image.load.ImageLoader;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dynamic.DynamicImgVideoSelecterActivity;

import app.util.ToastUtils;

import io.rong.imkit.picture.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiImageAdapter extends BaseRecycleAdapter<MultilImage> {

    public interface OnSelectedCountListener {
        void onSelectedCountChanged(int count);
    }

    /**
     * Kept in pick order; an item's index plus one is its badge number, and entries are matched by
     * reference.
     */
    private final ArrayList<MultilImage> selectedImages = new ArrayList<>();
    private OnSelectedCountListener listener;
    private int maxCount;
    private BaseActivity activity;
    /**
     * When true, the selection icon is hidden, and a tap replaces the selection with the tapped
     * item without marking it selected.
     */
    private boolean hideSelectImage;

    public MultiImageAdapter(List<MultilImage> data, OnSelectedCountListener listener, int maxCount, BaseActivity activity) {
        super(data);
        this.listener = listener;
        this.activity = activity;
        this.maxCount = maxCount;
    }

    public MultiImageAdapter(List<MultilImage> data, OnSelectedCountListener listener, int maxCount, BaseActivity activity, boolean hideSelectImage) {
        super(data);
        this.listener = listener;
        this.activity = activity;
        this.maxCount = maxCount;
        this.hideSelectImage = hideSelectImage;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_multi_image;
    }

    @Override
    protected void bindItem(@NonNull CommonViewHolder holder, int position) {
        // The badge is cleared first because views are recycled, then set by a reference search;
        // the item picked second shows "2".
        MultilImage item = getItem(position);
        ImageLoader.load((ImageView) holder.getView(R.id.image), item.path);
        ((TextView) holder.getView(R.id.shuzi)).setText("");
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i) == item) {
                ((TextView) holder.getView(R.id.shuzi)).setText((i + 1) + "");
            }
        }
        if (hideSelectImage) {
            ((ImageView) holder.getView(R.id.selectImage)).setVisibility(View.GONE);
        }
        ((ImageView) holder.getView(R.id.selectImage)).setImageResource(item.selected ? R.drawable.ic_xz : R.drawable.ic_fb_wxz);
        // Every row shares one listener, and the tag stores the position at bind time for the
        // click to resolve.
        holder.itemView.setOnClickListener(itemClickListener);
        holder.itemView.setTag(position);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without an activity, taps do nothing, since the toast and size checks need it.
            if (activity == null) {
                return;
            }
            if (activity instanceof DynamicImgVideoSelecterActivity) {
                // In the dynamic selector, media type 2 blocks image picks, so photos and videos
                // are never mixed.
                if (((DynamicImgVideoSelecterActivity) activity).mediaType == 2) {
                    ToastUtils.showToast("只能上传照片或视频的一种");
                    return;
                }
            }
            int position = (int) view.getTag();
            MultilImage item = getItem(position);
            if (item == null) return;
            // An image that fails the library's size check is refused with a long toast and stays
            // unselected.
            boolean checkPictureSize = PictureFileUtils.checkPictureSize(item.path);
            if (!checkPictureSize) {
                Toast.makeText(activity, "尺寸过小,请重新选择", Toast.LENGTH_LONG).show();
                return;
            }
            if (hideSelectImage) {
                // Replaces any earlier pick; with a listener present it returns before
                // notifyDataSetChanged, and without one it falls through to the refresh.
                selectedImages.clear();
                selectedImages.add(item);
                if (listener != null) {
                    listener.onSelectedCountChanged(selectedImages.size());
                    return;
                }

            } else if (maxCount == 1) {
                // Radio behaviour: earlier picks lose their selected flag before the tapped item
                // becomes the only one.
                for (MultilImage multiImage : selectedImages) {
                    multiImage.selected = false;
                }
                selectedImages.clear();
                item.selected = true;
                selectedImages.add(item);
                if (listener != null)
                    listener.onSelectedCountChanged(selectedImages.size());
            } else {
                // With maxCount 3 and three picked, tapping a fourth item shows the limit toast,
                // while tapping a picked item still deselects it.
                if (!item.selected && selectedImages.size() >= maxCount) {
                    ToastUtils.showToast("最多可选择" + maxCount + "张照片");
                    return;
                }
                item.selected = !item.selected;
                if (item.selected) {
                    selectedImages.add(item);
                } else {
                    // MultilImage does not override equals, so this removes the same object that
                    // was added.
                    selectedImages.remove(item);
                }
                if (listener != null)
                    listener.onSelectedCountChanged(selectedImages.size());
            }
            // Redraws every row so the remaining badges renumber, for example from 1,2,3 to 1,2
            // after removing the first pick.
            notifyDataSetChanged();
        }
    };


    /**
     * Returns the live internal list, so later taps change what the caller holds.
     */
    public ArrayList<MultilImage> getSelectedImages() {
        return selectedImages;
    }


}
