/*
 * Sends an empty request to the agent recruit apply endpoint; PermissionDialogCallback handles the
 * reply and reads activity, which is why activity is public.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.EmptyRequest

class DutaChaterRequestListener(val activity: DutaChaterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.sendRequest(EmptyRequest(ApiUrls.AgentApi.agentRecruitApply), PermissionDialogCallback(this))
    }
}
