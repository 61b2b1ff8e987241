/*
 * Handles the album-list reply for a UserDataBaseFragment by storing response.toUrlData() in
 * fragment.items and branching on whether it is null. Both branches set
 * UserSessionManager.sexVerified, post an AlbumChangedEvent, rebuild selectedItems, refresh
 * listAdapter and leave edit mode. The null branch also calls clearSelection and turns the
 * activity's right text off. The non-null branch calls updateTipLayout and turns it on.
 */
package com.raldaro.activity.activity.userdata;

import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.detailcard.homerecommend.AlbumChangedEvent;
import com.raldaro.activity.network.response.AlumListResponse;
import com.raldaro.activity.utils.UserSessionManager;

class UrlListLoadCallback implements ResponseCallback<AlumListResponse> {
  final UserDataBaseFragment fragment;

  @Override
  public void onSuccess(AlumListResponse response) {
    this.fragment.items = response.toUrlData();
    if (this.fragment.items == null) {
      UserSessionManager.getInstance().sexVerified = true;
      this.fragment.sendEvent(new AlbumChangedEvent());
      this.fragment.selectedItems.clear();
      this.fragment.listAdapter.notifyDataSetChanged();
      this.fragment.setEditMode(false);
      this.fragment.clearSelection();
      if (this.fragment.getActivity() instanceof UserDataActivity) {
        ((UserDataActivity)this.fragment.getActivity()).updateRightTextState(false);
      }
    }
    else {
      UserSessionManager.getInstance().sexVerified = false;
      this.fragment.sendEvent(new AlbumChangedEvent());
      this.fragment.updateTipLayout();
      if (this.fragment.getActivity() instanceof UserDataActivity) {
        ((UserDataActivity)this.fragment.getActivity()).updateRightTextState(true);
      }
      this.fragment.selectedItems.clear();
      // For UserDataPhotoFragment, selectedItems is the list its createAdapter hands to
      // PhotoAdapter, so clearing and refilling it here is what replaces the grid's rows.
      this.fragment.selectedItems.addAll(this.fragment.items);
      this.fragment.listAdapter.notifyDataSetChanged();
      this.fragment.setEditMode(false);
    }
  }

  @Override
  public void onFailure(Throwable error, RequestSender.ApiResult errResponse) {
    // On failure the previous rows stay as they were; only edit mode is switched off.
    this.fragment.setEditMode(false);
  }

  @Override
  public Class<AlumListResponse> getResponseType() {
    return AlumListResponse.class;
  }

  UrlListLoadCallback(UserDataBaseFragment fragment)
  {
    this.fragment = fragment;
  }
}
