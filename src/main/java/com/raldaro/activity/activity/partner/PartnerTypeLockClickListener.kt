package com.raldaro.activity.activity.partner

import android.view.View
import app.util.ToastUtil

object PartnerTypeLockClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtil.show("搭子类型不可更改")
    }

}
