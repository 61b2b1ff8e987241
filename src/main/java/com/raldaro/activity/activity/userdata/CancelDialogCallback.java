/*
 * Dialog callback for the warning shown when every own item is selected: close() deletes the
 * chosen ids with the confirmation flag set, while next() only leaves edit mode.
 */
package com.raldaro.activity.activity.userdata;

import com.raldaro.activity.activity.dialog.CommonDialog;

import java.util.List;

class CancelDialogCallback implements CommonDialog.ActionCallback {
  final UserDataPhotoFragment fragment;
  final List selectedIds;

  CancelDialogCallback(UserDataPhotoFragment fragment, List selectedIds) {
    this.fragment = fragment;
    this.selectedIds = selectedIds;
  }

  @Override
  public void close() {
    this.fragment.deleteFiles(true, selectedIds);
  }

  @Override
  public void next() {
    this.fragment.setEditMode(false);
  }
}
