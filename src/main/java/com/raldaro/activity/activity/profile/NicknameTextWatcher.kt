package com.raldaro.activity.activity.profile

import com.business.widget.SwtichTextOrEditView
import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R2

internal class NicknameTextWatcher(private val fragment: RegisterStep1Fragment) :
    SwtichTextOrEditView.TextChangeListener {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (fragment.findViewCached(R2.id.item_nickname) as CommonItemView).rightText.text =
            "${s!!.length}/10"
        fragment.completeRequest.nickname = s.toString()
        fragment.updateNextButton()
    }
}
