/*
 * A StandardGSYVideoPlayer that uses its own layout. Once that layout is inflated it sets the
 * enlarge-button image and exposes the view with id sc_delete as a public field for outside code.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raldaro.activity.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    public View deleteView;

    public CustomStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_video_layout_standard;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the parent's inflation handling, so this image replaces any enlarge image set
        // there.
        setEnlargeImageRes(R.drawable.ic_video_sq);

        // Holds null if the layout has no view with this id.
        deleteView = findViewById(R.id.sc_delete);
    }


    public CustomStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
