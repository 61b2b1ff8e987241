/*
 * Copies the withdrawn coin amount into the owner activity's edit field when clicked.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import android.widget.EditText
import com.raldaro.activity.R
import com.raldaro.activity.network.response.AccountIndexResponse

class WithdrawnCoinFillListener(
    private val owner: AccountIndexCallback, private val response: AccountIndexResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val edit: EditText = owner.activity.findViewById(R.id.edit)!!
        // The value comes from the response captured at construction rather than a new request, so
        // it matches that reply.
        edit.setText("${response.data.withdrawn_coin}")
    }
}
