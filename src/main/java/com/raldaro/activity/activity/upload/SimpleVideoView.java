/*
 * Wraps the library's standard video player with its own layout, and adds a call that shows the
 * start button and loads a path.
 */
package com.raldaro.activity.activity.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.raldaro.activity.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SimpleVideoView extends StandardGSYVideoPlayer {
    public SimpleVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    @Override
    public int getLayoutId() {
        // This layout must still contain the views the standard player looks up, such as the start
        // button.
        return R.layout.simple_video_view;
    }

    /**
     * The result is setUp's own success flag; the second argument is true, and the player's
     * current title is reused.
     */
    public boolean setVideoSource(@Nullable String videoPath) {
        mStartButton.setVisibility(View.VISIBLE);
        return setUp(videoPath, true, mTitle);
    }

    public SimpleVideoView(Context context) {
        super(context);
        init();
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }
}
