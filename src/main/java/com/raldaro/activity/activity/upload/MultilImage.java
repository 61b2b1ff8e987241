/*
 * Describes one local image for picking and uploading, with its path, selection and burn flags,
 * upload URLs, and optional crop state held as a matrix, bitmap and URI.
 */
package com.raldaro.activity.activity.upload;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.business.NoProguard;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultilImage implements NoProguard, MultiItemEntity {
    public long id;
    public String path;
    public boolean burn;
    public boolean showSynch;
    public boolean selected;
    public String name;
    public String ossUrl;
    public int resource_id;
    public int item_id;
    public Matrix mMatrix;
    public String ossClipUrl;
    public Bitmap clipBitmap;
    public Uri clipUri;

    @Override
    public int getItemType() {
        // Type 1 separates images from MultiVideo, which reports 2, in mixed lists.
        return 1;
    }

    /**
     * Only the identity, path, flags, name and upload URL are copied; the sync flag, the ids and
     * all crop fields stay at null or 0 in the copy.
     */
    public MultilImage copy() {
        MultilImage multiImage = new MultilImage();
        multiImage.id = id;
        multiImage.path = path;
        multiImage.burn = burn;
        multiImage.selected = selected;
        multiImage.name = name;
        multiImage.ossUrl = ossUrl;
        return multiImage;
    }
}
