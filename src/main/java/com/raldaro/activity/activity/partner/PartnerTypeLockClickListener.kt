/*
 * Any click shows a toast saying that the partner type cannot be changed.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import app.util.ToastUtils

object PartnerTypeLockClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.showToast("搭子类型不可更改")
    }

}
