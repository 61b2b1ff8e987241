/*
 * On click, opens the panel's quantity popup anchored at the clicked view, using the quantity
 * options from the response this listener was built with.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import com.raldaro.activity.network.response.GetGiftListResponse

internal class GiftNumDataClickListener(private val callback: GiftListCallback, private val response: GetGiftListResponse) : View.OnClickListener {
    override fun onClick(view: View) {
        this.callback.dialog.showNumPopup(this.response.data.num_data, view)
    }
}
