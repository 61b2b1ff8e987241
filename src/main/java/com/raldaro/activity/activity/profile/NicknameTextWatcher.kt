/*
 * Reacts to each edit of the nickname field: it shows the length against 10 on the item's right
 * text, e.g. "4/10", stores the text in completeRequest and re-checks the next button.
 */
package com.raldaro.activity.activity.profile

import com.business.widget.SwtichTextOrEditView
import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R

internal class NicknameTextWatcher(private val fragment: RegisterStep1Fragment) :
    SwtichTextOrEditView.TextChangedListener {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.requireView().findViewById<CommonItemView>(R.id.item_nickname)!!.rightText.text =
            "${s!!.length}/10"
        fragment.completeRequest.nickname = s.toString()
        fragment.updateNextButton()
    }
}
