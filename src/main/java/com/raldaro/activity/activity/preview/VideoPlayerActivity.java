/*
 * Full-screen player for a single video whose URL comes from videoName. initData binds the back
 * button, sets up the player with that URL and starts it. Pause and resume are forwarded to the
 * player, and onDestroy releases every video held by the shared manager.
 */
package com.raldaro.activity.activity.preview;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.widget.DynamicStandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

@Route(path = "/RouterPathConstants/VideoPlayerActivity")
public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.videoPlayer)
    DynamicStandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.iv_back)
    ImageView ivback;

    @Autowired(name = "name")
    String videoName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_preview_dynamic;
    }

    @Override
    protected void initData() {
        super.initData();
        // 设置返回键
        ivback.setOnClickListener(view -> finish());
        videoPlayer.setEnlargeImageRes(R.drawable.ic_video_sq);
        // videoName is passed as the play URL exactly as the injector left it.
        videoPlayer.setUp(videoName, true, "");

        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Callbacks are cleared before the default back handling so player events do not reach an
        // activity that is finishing.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases every video in the shared manager, not only this activity's player.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        videoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }
}
