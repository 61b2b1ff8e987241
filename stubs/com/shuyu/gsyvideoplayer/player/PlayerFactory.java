// Stand-in for GSYVideoPlayer's PlayerFactory (not served by any registry): only the members Duta calls.
package com.shuyu.gsyvideoplayer.player;

/**
 * Remembers which playback engine the players should use. This stand-in always plays through
 * the platform MediaPlayer (android.widget.VideoView); the chosen class is only recorded.
 */
public class PlayerFactory {

    private static Class<?> sPlayManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }

    public static Class<?> getPlayManager() {
        return sPlayManager;
    }
}
