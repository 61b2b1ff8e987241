/*
 * Shows the report dialog for one post on tap, passing the author's uid before the post id, the
 * order in which ReportDynamicDialog.show takes them here.
 */
package com.raldaro.activity.activity.dynamic.video

import android.view.View
import androidx.fragment.app.FragmentManager
import com.raldaro.activity.activity.dynamic.ReportDynamicDialog
import com.raldaro.activity.network.response.BaseDynamicInfoResponse

internal class ReportDynamicClickListener(
    private val manager: FragmentManager,
    private val response: BaseDynamicInfoResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReportDynamicDialog.show(manager, response.uid, response.id)
    }
}
