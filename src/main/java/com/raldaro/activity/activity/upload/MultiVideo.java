/*
 * Describes one local video: file path, size, duration in both formatted and millisecond form,
 * rotation, and upload fields. It travels as an event message and as a multi-type list item. copy
 * clones part of it for another holder.
 */
package com.raldaro.activity.activity.upload;

import app.event.subscriber.EventMessage;

import com.business.NoProguard;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiVideo extends EventMessage implements NoProguard, MultiItemEntity {
    public long id;
    public String path;
    public boolean burn;
    public boolean selected;
    public String name;
    public String ossUrl;//上传的url
    public int width;
    public int height;
    public String formatDuration;
    public int videoDuration;//毫秒数
    public String rotation;
    public int resource_id;
    public int item_id;
    public int snapTime;

    @Override
    public int getItemType() {
        // Type 2 separates videos from MultilImage, which reports 1, in mixed lists.
        return 2;
    }

    /**
     * resource_id, item_id and snapTime are not copied and keep their defaults of 0 in the copy.
     */
    public MultiVideo copy() {
        MultiVideo multiImage = new MultiVideo();
        multiImage.id = id;
        multiImage.path = path;
        multiImage.burn = burn;
        multiImage.selected = selected;
        multiImage.name = name;
        multiImage.ossUrl = ossUrl;
        multiImage.width = width;
        multiImage.height = height;
        multiImage.formatDuration = formatDuration;
        multiImage.videoDuration = videoDuration;
        multiImage.rotation = rotation;
        return multiImage;
    }
}
