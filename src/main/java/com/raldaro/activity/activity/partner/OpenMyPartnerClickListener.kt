/*
 * Click handler that opens MyPartnerActivity with the context of the given PartnerMainFragment.
 */
package com.raldaro.activity.activity.partner

import android.view.View

internal class OpenMyPartnerClickListener(private val fragment: PartnerMainFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 去我的搭子
        MyPartnerActivity.start(fragment.context)
    }

}
