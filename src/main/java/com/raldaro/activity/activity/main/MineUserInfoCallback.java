/*
 * Applies the current user's info to the Mine fragment. The refresh spinner stops on both success
 * and failure. A reply with data is stored and bound to the profile views and coin balance, and
 * the first such reply also creates the settings list.
 */
package com.raldaro.activity.activity.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.network.response.UserMyResponse;

class MineUserInfoCallback implements ResponseCallback<UserMyResponse> {
  final MineFragment fragment;

  MineUserInfoCallback(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(UserMyResponse response) {
    fragment.smartRefreshLayout.setRefreshing(false);
    if (response.data == null) {
      return;
    }
    fragment.userData = response.data;
    fragment.bindUserInfo(response.data);
    fragment.tvCoinBalance.setText(String.valueOf(response.data.coin));
    // Created once; later replies reuse the adapter and its layout manager.
    if (fragment.settingAdapter == null) {
      // SettingAdapter is an inner class of the fragment, so it is created through the fragment
      // instance.
      fragment.settingAdapter = fragment.new SettingAdapter(fragment.menuItems);
      fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
      fragment.recyclerView.setAdapter(fragment.settingAdapter);
    }
  }

  @Override
  public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
    fragment.smartRefreshLayout.setRefreshing(false);
  }

  @Override
  public Class<UserMyResponse> getResponseType() {
    return UserMyResponse.class;
  }
}
