/*
 * On click, shows a two-button dialog warning that closing stops new applications and ends
 * existing partnerships; CloseGroupDialogListener receives the choice.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.raldaro.activity.activity.dialog.CommonDialog

class CloseGroupClickListener(val activity: PartnerMyDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        CommonDialog.showWithButtons(activity.supportFragmentManager,
            CloseGroupDialogListener(this@CloseGroupClickListener),
            "关闭搭子后将不再接收新的申请，且已组的搭子关系均会自动解除，是否确认关闭？",
            "取消",
            "确定")
    }
}
