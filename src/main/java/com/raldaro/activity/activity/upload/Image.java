/*
 * Mutable holder of a resource id, a file URL and an item id; showSynch is not set by the
 * constructor, so it starts false until a caller assigns it.
 */
package com.raldaro.activity.activity.upload;

import com.business.NoProguard;

public class Image implements NoProguard {
    public int resouceId;
    public String fielUrl;
    public int itemId;
    public boolean showSynch;

    public Image(int resouceId, String fielUrl, int itemId) {
        this.resouceId = resouceId;
        this.fielUrl = fielUrl;
        this.itemId = itemId;
    }
}
