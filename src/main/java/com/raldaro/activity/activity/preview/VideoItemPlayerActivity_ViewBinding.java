/*
 * ButterKnife binding for VideoItemPlayerActivity: the constructor finds the player and back
 * button in a root view, which defaults to the window's decor view, and stores them in the
 * activity's fields, and unbind clears them.
 */
package com.raldaro.activity.activity.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.dynamic.video.DynamicItemVideoPlayer;

public class VideoItemPlayerActivity_ViewBinding implements Unbinder {
  private VideoItemPlayerActivity target;

  @UiThread
  public VideoItemPlayerActivity_ViewBinding(VideoItemPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoItemPlayerActivity_ViewBinding(VideoItemPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", DynamicItemVideoPlayer.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivback'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItemPlayerActivity target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ivback = null;
  }
}
