/*
 * Routes a debounced click on the invite-friend rule dialog to its no-argument onClick(), so the
 * dialog acts the same whichever bound view fired.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFriendRuleClickListener
  extends DebouncingOnClickListener
{
  final InviteFriendRuleDialog_ViewBinding binding;
  final InviteFriendRuleDialog dialog;
  
  InviteFriendRuleClickListener(InviteFriendRuleDialog_ViewBinding binding, InviteFriendRuleDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // Quick repeat taps are absorbed by the debouncing base class.
    this.dialog.onClick();
  }
}
