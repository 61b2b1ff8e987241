package com.raldaro.activity.activity.profile

import android.view.View
import com.raldaro.activity.activity.dialog.UpPhotoRuleNewDialog

/**
 * Click listener for photo rule text in RegisterStep4Fragment, shows rule dialog.
 */
internal class PhotoRuleClickListener(
    private val fragment: RegisterStep4Fragment
) : View.OnClickListener {
    /**
     * Always shows the general rule dialog, whatever the account, in the child fragment manager.
     */
    override fun onClick(v: View) {
        UpPhotoRuleNewDialog.show(fragment.childFragmentManager)
    }
}
