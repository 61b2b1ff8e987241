/*
 * Dialog callback for the gender confirmation, whose next action builds a CompleteDataRequest from
 * the current selection and sends it through the activity.
 */
package com.raldaro.activity.activity.profile;

import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;

class SexSubmitDialogListener implements CommonDialog.ActionCallback {
  final SexActivity activity;

  SexSubmitDialogListener(SexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void close() {

  }

  @Override
  public void next() {
    CompleteDataRequest request = new CompleteDataRequest();
    // Female maps to 1 and anything else to 0; with female selected, sex becomes 1.
    request.sex = activity.selectFemale.isSelected()?1:0;
    activity.sendRequest(request, new SexUpdateCallback(this, request));
  }
}
