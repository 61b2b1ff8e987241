/*
 * Butter Knife binding that routes clicks on the next view to ProfileBaseFragment.next() through
 * NextClickListener. Step bindings extend it and call this constructor first.
 */
package com.raldaro.activity.activity.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class ProfileBaseFragment_ViewBinding implements Unbinder {
  private ProfileBaseFragment target;

  private View nextView;

  @UiThread
  public ProfileBaseFragment_ViewBinding(ProfileBaseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind. Otherwise it detaches the listener so that it no longer
    // references the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
