/*
 * Handles a click by showing UpPhotoRuleFemaleNewDialog through the held fragment's child fragment
 * manager.
 */
package com.raldaro.activity.activity.profile.female

import android.view.View
import com.raldaro.activity.activity.dialog.UpPhotoRuleFemaleNewDialog

internal class FemalePhotoRuleClickListener(private val fragment: AddFemaleMorePhotoFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The child manager ties the dialog to this fragment, not its host activity.
        UpPhotoRuleFemaleNewDialog.show(fragment.childFragmentManager )
    }
}
