/*
 * Full-screen looping player for one dynamic post's video. It needs dynamicInfo injected before
 * initData, which plays the URL of the post's first image entry and binds the whole post to the
 * player. Pause and resume forward to the player and mark the analytics page end and start, and
 * comment events keep the post and the player showing the same comment count.
 */
package com.raldaro.activity.activity.preview;

import android.widget.ImageView;

import app.event.subscriber.EventMessage;

import app.util.NumberUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dynamic.comment.CommentEvent;
import com.raldaro.activity.activity.dynamic.video.DynamicItemVideoPlayer;
import com.raldaro.activity.network.response.BaseDynamicInfoResponse;
import app.core.analytics.UmengAnalytics;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

@Route(path = "/RouterPathConstants/VideoItemPlayerActivity")
public class VideoItemPlayerActivity extends BaseActivity {
    @BindView(R.id.videoPlayer)
    DynamicItemVideoPlayer videoPlayer;
    @BindView(R.id.iv_back)
    ImageView ivback;

    @Autowired(name = "data")
    BaseDynamicInfoResponse dynamicInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_item_dynamic;
    }

    @Override
    protected void initData() {
        super.initData();
        // 设置返回键
        ivback.setOnClickListener(view -> finish());
        // With no post, or a post with an empty image list, there is nothing to play, so the
        // screen closes; the return keeps get(0) below from running on an empty list.
        if (dynamicInfo == null || dynamicInfo.getImages().size() == 0) {
            finish();
            return;
        }
        videoPlayer.setEnlargeImageRes(R.drawable.ic_video_sq);
        // Only the first entry is played, even when the list holds more than one.
        videoPlayer.setUp(dynamicInfo.getImages().get(0).getUrl(), true, "");
        videoPlayer.setDismissControlTime(500);
        videoPlayer.bindData(dynamicInfo, getSupportFragmentManager(), this);
        videoPlayer.setLooping(true);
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
        // Releases every video held by the shared manager, not just this activity's player.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        videoPlayer.onVideoPause();
        super.onPause();
        UmengAnalytics.onPageEnd("community_video_details");
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
        UmengAnalytics.onPageStart("community_video_details");
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    public void mainEvent(EventMessage event) {
        super.mainEvent(event);
        if (event instanceof CommentEvent) {
            // The num string is converted once for the post and once for the player, so both hold
            // the same count.
            dynamicInfo.setComments(NumberUtils.toInt(((CommentEvent) event).num));
            videoPlayer.setCommentCount(NumberUtils.toInt(((CommentEvent) event).num));
        }
    }
}
