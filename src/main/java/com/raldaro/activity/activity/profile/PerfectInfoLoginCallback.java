/*
 * Response callback for a step request sent from PerfectInfoActivity. On success it stores the
 * response. It advances only when the current fragment is non-null and either fillRequest accepts
 * the response into completeRequest or the fragment is skippable. Advancing hides the current
 * fragment and swaps in the fragment for the next step number. When no such fragment exists, it
 * submits the collected info instead.
 */
package com.raldaro.activity.activity.profile;

import androidx.fragment.app.FragmentTransaction;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.R;
import com.raldaro.activity.network.response.LoginResponse;

class PerfectInfoLoginCallback implements ResponseCallback<LoginResponse> {
  final PerfectInfoActivity activity;

  PerfectInfoLoginCallback(PerfectInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(LoginResponse data) {
    activity.loginResponse = data;
    if ((activity.currentFragment != null && activity.currentFragment.fillRequest(activity.loginResponse, activity.completeRequest)) || (activity.currentFragment != null && activity.currentFragment.isSkippable())) {
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.hide(activity.currentFragment);
      // For example, a fragment at step 2 leads to findNextFragment(3); a null result means the
      // flow is finished.
      activity.currentFragment = activity.findNextFragment(activity.currentFragment.getStep() + 1);
      if (activity.currentFragment != null) {
        transaction.replace(R.id.content, activity.currentFragment, activity.currentFragment.getClass().getName());
        transaction.addToBackStack(activity.currentFragment.getClass().getName());
        transaction.commitAllowingStateLoss();
      } else {
        // No further step
        activity.submitCompleteInfo();
      }
    }
    // The submitted flag is reset whether or not the step advanced, so another submission can
    // start; failure resets it the same way.
    activity.submitted.compareAndSet(true, false);
  }

  @Override
  public Class<LoginResponse> getResponseType() {
    return LoginResponse.class;
  }

  @Override
  public void onFailure(Throwable t, RequestSender.ApiResult error) {
    activity.submitted.compareAndSet(true, false);
  }
}
