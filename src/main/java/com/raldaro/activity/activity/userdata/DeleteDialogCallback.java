/*
 * Dialog callback for the plain delete prompt, with roles reversed from CancelDialogCallback:
 * next() deletes the ids without the confirmation flag, and close() only leaves edit mode.
 */
package com.raldaro.activity.activity.userdata;

import com.raldaro.activity.activity.dialog.CommonDialog;

import java.util.List;

class DeleteDialogCallback implements CommonDialog.ActionCallback {
  final UserDataPhotoFragment fragment;
  final List list;


  @Override
  public void close() {
    this.fragment.setEditMode(false);
  }

  @Override
  public void next() {
    this.fragment.deleteFiles(false, list);
  }

  DeleteDialogCallback(UserDataPhotoFragment fragment, List list)
  {
    this.fragment = fragment;
    this.list = list;
  }

}
