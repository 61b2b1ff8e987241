/*
 * Ends AddInfoToSecondPageActivity with RESULT_OK and a "NAME" extra built from its current
 * adapter's selection. A single-choice adapter gives one name and a multi-choice adapter gives the
 * names joined by joinNames.
 */
package com.raldaro.activity.activity.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import com.raldaro.activity.activity.profile.adapter.ProfileSingleAdapter
import com.raldaro.activity.activity.profile.adapter.ProfileSingleBigAdapter

/**
 * Returns the selected name(s) of AddInfoToSecondPageActivity as its result and closes it.
 */
internal class ConfirmClickListener(private val activity: AddInfoToSecondPageActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapter = activity.adapter
        // Any other adapter type matches neither branch, so no result is set and the activity
        // stays open.
        when (adapter) {
            is ProfileSingleAdapter -> {
                val intent = Intent()
                intent.putExtra("NAME", adapter.selectedItem.name)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            is ProfileSingleBigAdapter -> {
                val intent = Intent()
                intent.putExtra("NAME", activity.joinNames(adapter.selectedItems))
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
