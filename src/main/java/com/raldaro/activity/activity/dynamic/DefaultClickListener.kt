package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.utils.AccountHelper

internal object DefaultClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        AccountHelper.getInstance().openPublishDynamic(false)
    }
}
