/*
 * Any click, from whichever view, opens dynamic publishing through the user session manager,
 * passing false.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import com.raldaro.activity.utils.UserSessionManager

internal object DefaultClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        UserSessionManager.getInstance().openPublishDynamic(false)
    }
}
