/*
 * Video player that keeps all StandardGSYVideoPlayer behaviour and changes only the layout
 * resource it reports, by returning a different id from getLayoutId; both constructors just pass
 * their arguments on.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.raldaro.activity.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 *
 * 使用不显示进度条的布局的播放器
 * 
 */
public class HideProgressGSYVideoPlayer extends StandardGSYVideoPlayer{

    public HideProgressGSYVideoPlayer(Context context) {
        super(context);
    }

    public HideProgressGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hide_progress_video_layout_standard;
    }
}
