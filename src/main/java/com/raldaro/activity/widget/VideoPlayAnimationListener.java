/*
 * Listens to an animation and, when it ends, puts the owner's animatedView back at y 0. Start and
 * repeat events do nothing.
 */
package com.raldaro.activity.widget;

import android.view.animation.Animation;

class VideoPlayAnimationListener implements Animation.AnimationListener {
    VideoPlayAnimationListener(DutaVideoPlayRecyclerView dutaVideoPlayRecyclerView) {
        this.owner = dutaVideoPlayRecyclerView;
    }
    final DutaVideoPlayRecyclerView owner;
@Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The reset happens whatever position the animation finished at.
        owner.animatedView.setY(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
