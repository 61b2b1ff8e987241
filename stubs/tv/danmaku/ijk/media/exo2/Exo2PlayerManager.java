// Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager (not served by any registry): only used as a class token.
package tv.danmaku.ijk.media.exo2;

/**
 * The ExoPlayer engine of GSYVideoPlayer; Duta only passes its class to PlayerFactory.setPlayManager.
 */
public class Exo2PlayerManager {
}
