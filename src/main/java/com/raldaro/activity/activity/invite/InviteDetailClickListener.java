/*
 * Debounced click listener set on the invite-detail view by InviteMainActivity_ViewBinding; it
 * hands the clicked view to InviteMainActivity.onClick.
 */
package com.raldaro.activity.activity.invite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteDetailClickListener extends DebouncingOnClickListener {
  final InviteMainActivity_ViewBinding binding;

  final InviteMainActivity activity;

  InviteDetailClickListener(InviteMainActivity_ViewBinding binding, InviteMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
