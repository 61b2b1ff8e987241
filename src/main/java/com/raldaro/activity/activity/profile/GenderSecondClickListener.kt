package com.raldaro.activity.activity.profile

import android.view.View
import app.util.ToastUtil

/**
 * Click listener for the second gender option; the gender can only be chosen once.
 */
internal class GenderSecondClickListener(
    private val fragment: RegisterStep1Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.sex != -1) {
            ToastUtil.show("性别不可更改")
            return
        }
        fragment.selectGender(1)
    }
}
