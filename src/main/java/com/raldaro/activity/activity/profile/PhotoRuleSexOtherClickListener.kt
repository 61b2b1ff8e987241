/*
 * Behaves the same as PhotoRuleSexClickListener. It picks the photo rule dialog from the session's
 * isMale() flag and shows it through RegisterStep4Fragment's child fragment manager.
 */
package com.raldaro.activity.activity.profile

import android.view.View
import com.raldaro.activity.activity.dialog.UpPhotoRuleFemaleNewDialog
import com.raldaro.activity.activity.dialog.UpPhotoRuleNewDialog
import com.raldaro.activity.utils.UserSessionManager

/**
 * Click listener that shows the photo rule dialog matching the account.
 */
internal class PhotoRuleSexOtherClickListener(
    private val fragment: RegisterStep4Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val userSessionManager = UserSessionManager.getInstance()
        // A true isMale() leads to the female rule dialog, and anything else leads to the general
        // one.
        if (userSessionManager.isMale()) {
            UpPhotoRuleFemaleNewDialog.show(fragment.childFragmentManager)
        } else {
            UpPhotoRuleNewDialog.show(fragment.childFragmentManager)
        }
    }
}
