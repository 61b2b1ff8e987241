package com.raldaro.activity.activity.profile

import android.view.View
import app.util.ToastUtils

/**
 * Click listener for the second gender option; the gender can only be chosen once.
 */
internal class GenderSecondClickListener(
    private val fragment: RegisterStep1Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // -1 means no gender is chosen yet. After that, taps only show a toast.
        if (fragment.sex != -1) {
            ToastUtils.showToast("性别不可更改")
            return
        }
        // The second option stores 1.
        fragment.updateGenderView(1)
    }
}
