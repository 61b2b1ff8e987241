package com.raldaro.activity.activity.detailcard.male

import android.view.View
import com.raldaro.activity.utils.AccountHelper

internal object ClearRetryClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AccountHelper.getInstance().openPublishDynamic(false)
    }
}
