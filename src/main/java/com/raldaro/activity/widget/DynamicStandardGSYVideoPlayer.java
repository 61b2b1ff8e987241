/*
 * A standard GSY video player whose only change is the layout id it reports: getLayoutId returns
 * dynamic_video_layout_standard, so the player's views come from that layout rather than the
 * library default.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.raldaro.activity.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class DynamicStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    public DynamicStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public DynamicStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_video_layout_standard;
    }
}
