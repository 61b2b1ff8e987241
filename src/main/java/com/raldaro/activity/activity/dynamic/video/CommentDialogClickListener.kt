/*
 * Opens the comment dialog for one post on tap, passing the post id and its author's uid to the
 * dialog's show helper along with the given fragment manager.
 */
package com.raldaro.activity.activity.dynamic.video

import android.view.View
import androidx.fragment.app.FragmentManager
import com.raldaro.activity.network.response.BaseDynamicInfoResponse

internal class CommentDialogClickListener(
    private val manager: FragmentManager,
    private val response: BaseDynamicInfoResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DynamicVideoCommentDialog.show(manager, response.id, response.uid)
    }

}
