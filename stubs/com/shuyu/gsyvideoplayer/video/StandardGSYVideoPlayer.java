// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry): only the members Duta calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A video player view: inflates the layout of {@link #getLayoutId()} and plays the url of
 * {@link #setUp(String, boolean, String)} with the platform VideoView. Views of the layout are found by the
 * ids GSYVideoPlayer layouts use: {@code start}, {@code surface_container}, {@code thumb}, {@code layout_bottom},
 * {@code bottom_progressbar}. The start button starts, pauses and resumes.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected String mTitle = "";

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private String url = "";
    private boolean looping = false;
    private boolean needShowWifiTip = true;
    private boolean touchWiget = true;
    private boolean touchWigetFull = true;
    private int dismissControlTime = 2500;
    private int enlargeImageRes = 0;
    private int currentState = CURRENT_STATE_NORMAL;
    private int playPosition = -22;
    private String playTag = "";
    private GSYStateUiListener stateUiListener;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** fullFlag marks the full-screen copy of a player; this one plays in place. */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context);
    }

    /**
     * Returns 0, so this class inflates no layout and every view field stays null unless a
     * subclass returns a layout; the library's standard player returns its own built-in layout.
     */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        mStartButton = findViewByName("start");
        mBottomContainer = (ViewGroup) findViewByName("layout_bottom");
        // The bottom progress bar is found but never updated, while the library moves it along
        // with playback.
        mBottomProgressBar = (ProgressBar) findViewByName("bottom_progressbar");
        mTextureViewContainer = (ViewGroup) findViewByName("surface_container");
        mThumbImageViewLayout = (ViewGroup) findViewByName("thumb");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
    }

    private View findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /* ---------------------------------- setup ---------------------------------- */

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url == null ? "" : url;
        if (currentState != CURRENT_STATE_NORMAL) {
            release();
        }
        return true;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) {
            return;
        }
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getStartButton() {
        return mStartButton;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        this.stateUiListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public boolean isNeedShowWifiTip() {
        return needShowWifiTip;
    }

    /**
     * Only stored: nothing here checks the network, so no Wi-Fi warning is ever shown before
     * playing, unlike the library's start button.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    public boolean isTouchWiget() {
        return touchWiget;
    }

    /**
     * These touch flags, the dismiss time and the enlarge image are only stored: no seek, volume
     * or brightness gestures are handled and the controls are never hidden on a timer, all of
     * which the library does.
     */
    public void setTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public boolean isTouchWigetFull() {
        return touchWigetFull;
    }

    public void setTouchWigetFull(boolean touchWigetFull) {
        this.touchWigetFull = touchWigetFull;
    }

    public int getDismissControlTime() {
        return dismissControlTime;
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        this.enlargeImageRes = enlargeImageRes;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    /* ---------------------------------- playback ---------------------------------- */

    public void startPlayLogic() {
        if (url.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        if (videoView == null) {
            videoView = new VideoView(getContext());
            ViewGroup parent = mTextureViewContainer != null ? mTextureViewContainer : this;
            parent.addView(videoView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.Gravity.CENTER));
            videoView.setOnPreparedListener(mp -> {
                mediaPlayer = mp;
                mp.setLooping(looping);
                applyMute(GSYVideoManager.instance().isNeedMute());
                startAfterPrepared();
            });
            videoView.setOnCompletionListener(mp -> {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onAutoComplete(url);
                }
            });
            videoView.setOnErrorListener((mp, what, extra) -> {
                setStateAndUi(CURRENT_STATE_ERROR);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPlayError(url);
                }
                return true;
            });
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        videoView.setVideoURI(Uri.parse(url));
    }

    /** Called once the video is prepared: starts playing. */
    public void startAfterPrepared() {
        if (videoView == null) {
            return;
        }
        videoView.start();
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        // Only onPrepared, onAutoComplete and onPlayError reach the callback here; the library
        // also reports the start of preparing, start-button clicks, pause and resume.
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url);
        }
    }

    public void onVideoPause() {
        if (videoView != null && currentState == CURRENT_STATE_PLAYING) {
            videoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (videoView != null && currentState == CURRENT_STATE_PAUSE) {
            videoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playing; the player goes back to its normal state. */
    public void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        mediaPlayer = null;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Stops playing and removes the video surface. */
    public void release() {
        stopPlayback();
        if (videoView != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            videoView = null;
        }
        GSYVideoManager.instance().clearCurrentPlayer(this);
    }

    public void applyMute(boolean mute) {
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    protected void clickStartIcon() {
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    protected void setStateAndUi(int state) {
        currentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            // No code here ever sets the buffering state, since no info events from the VideoView
            // are listened for; the library enters it when its player reports buffering.
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        if (stateUiListener != null) {
            stateUiListener.onStateChanged(state);
        }
    }

    /* ---------------------------------- UI per state ---------------------------------- */

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void changeUiToCompleteClear() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            release();
        }
    }
}
