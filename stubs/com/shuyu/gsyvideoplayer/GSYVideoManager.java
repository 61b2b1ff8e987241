// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry): only the members Duta calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Keeps the one player that is playing now (the stand-in players register themselves when they start),
 * so that lists can pause or release it.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private boolean needMute = false;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops and releases the player that is playing. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) {
            player.release();
        }
    }

    /** Pauses the player that is playing. */
    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }


    /** Position in its list of the player that is playing, -1 if none. */
    public int getPlayPosition() {
        return current == null ? -1 : current.getPlayPosition();
    }

    /** Tag of the list of the player that is playing, "" if none. */
    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (current != null) {
            current.applyMute(needMute);
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Stops the player that is playing (it can be started again). */
    public void stop() {
        if (current != null) {
            current.stopPlayback();
        }
    }

    /** Called by a player that starts: the one that played before is released. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
