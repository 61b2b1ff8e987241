/*
 * Animation listener that, once a hide animation finishes, parks the video play view above the top
 * of its parent instead of leaving it where the animation ended.
 */
package com.raldaro.activity.widget;

import android.view.animation.Animation;

class DutaVideoPlayHideAnimationListener implements Animation.AnimationListener {

    final DutaVideoPlayRecyclerView videoPlayRecyclerView;

    DutaVideoPlayHideAnimationListener(DutaVideoPlayRecyclerView recyclerView) {
        this.videoPlayRecyclerView = recyclerView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // setY takes pixels, so a view 200 tall ends at y = -350, which puts its bottom edge 150
        // pixels above the parent's top.
        videoPlayRecyclerView.videoPlayView.setY(-150.0F - videoPlayRecyclerView.videoPlayView.getHeight());
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
