/*
 * Contract for showing a dialog and for dismissing, confirming or cancelling one on an activity,
 * each call told whether the soft keyboard is visible.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import app.notch.NotchBase;

public interface DialogCallback extends NotchBase {

    void showDialog(Dialog dialog, boolean isSoftInputVisible);

    void dismissDialog(Activity activity, boolean isSoftInputVisible);

    void confirmDialog(Activity activity, boolean isSoftInputVisible);

    void cancelDialog(Activity activity, boolean isSoftInputVisible);
}
