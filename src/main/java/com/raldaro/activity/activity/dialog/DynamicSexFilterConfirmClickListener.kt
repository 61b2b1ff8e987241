/*
 * Confirms the sex filter: stores the dialog's selected type in the user session, passes it to the
 * dialog's result callback, logs a click, then dismisses the dialog.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import app.core.analytics.Analytics
import com.raldaro.activity.utils.UserSessionManager

internal class DynamicSexFilterConfirmClickListener(val dialog: DynamicSexFilterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserSessionManager.getInstance().checkType = dialog.selectedType;
        dialog.result.invoke(dialog.selectedType)
        Analytics.getInstance().trackClick("3720")

        dialog.dismissAllowingStateLoss()
    }

}
