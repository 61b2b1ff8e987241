/*
 * Blocks changes to the consumption type: any new check is reset to id 0, and a toast says the
 * type cannot be changed.
 */
package com.raldaro.activity.activity.partner

import android.widget.RadioGroup
import app.util.ToastUtils

internal object ConsumeTypeCheckListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        group.check(0)
        ToastUtils.showToast("消费形式不可更改")
    }
}
