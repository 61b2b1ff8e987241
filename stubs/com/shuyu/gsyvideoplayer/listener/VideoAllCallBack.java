// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served by any registry): only the members Duta calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback callbacks of a player.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
