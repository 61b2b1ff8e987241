// Stand-in for GSYVideoPlayer's GSYStateUiListener (not served by any registry): only the members Duta calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told the player state each time it changes (see the CURRENT_STATE_* constants of the player).
 */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
