/*
 * Renders top-level comment rows and turns their gestures into actions. Taps on the registered
 * child views go unchanged to the click lambda the owner supplies. A long press on the row or
 * those views opens DynamicCommentReportDialog through the host activity's fragment manager.
 * Binding fills name, content, age, date, like count and avatar from the node's comment, and
 * compares DynamicCommentManager.currentPage with the author uid.
 */
package com.raldaro.activity.activity.dynamic.comment.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.MainActivity
import com.raldaro.activity.activity.dynamic.DynamicDetailActivity
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentManager
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentReportDialog
import com.raldaro.activity.activity.preview.VideoItemPlayerActivity
import com.raldaro.activity.utils.UserSessionManager

/**
 * The click lambda receives the holder, tapped view, node and adapter position for every
 * registered tap. It is a var, so the owner can replace it after construction.
 */
class CommentFirstNodeProvider(
        var click: (helper: BaseViewHolder, view: View, data: BaseNode, position: Int) -> Unit,
) : BaseNodeProvider() {

    /**
     * Only these ids reach onChildClick. The row root, item, is registered below for long clicks
     * only, so a plain tap on it is not forwarded to the click lambda.
     */
    init {
        addChildClickViewIds(
            R.id.tv_huifu,
            R.id.ll_aggre,
            R.id.tv_content,
            R.id.tv_date,
            R.id.iv_avatar,
            R.id.tv_name
        )
        addChildLongClickViewIds(
            R.id.item,
            R.id.tv_huifu,
            R.id.ll_aggre,
            R.id.tv_content,
            R.id.tv_date,
            R.id.iv_avatar,
            R.id.tv_name
        )
    }

    /**
     * Returns true in every case, including when the host is not one of the three listed
     * activities and no dialog opens, so the long press is always reported as handled.
     */
    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ): Boolean {
        val node = data as CommentFirstNode
        val comment = node.comment

        // 根据宿主 Activity 获取 FragmentManager
        val fragmentManager = when (context) {
            is DynamicDetailActivity -> (context as DynamicDetailActivity).supportFragmentManager
            is VideoItemPlayerActivity -> (context as VideoItemPlayerActivity).supportFragmentManager
            is MainActivity -> (context as MainActivity).supportFragmentManager
            else -> null
        }

        // 只有当fragmentManager不为null时才显示对话框
        fragmentManager?.let {
            // This requires a non-null comment and uid, since uid!! throws otherwise; that check
            // smart-casts comment, so comment.id reads directly. The uid, comment id, node and the
            // manager's currentPage are what the dialog receives.
            DynamicCommentReportDialog.show(
                it,
                comment?.uid!!,
                comment.id,
                node,
                commentProvider.currentPage
            )
        }

        return true
    }
    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        click(helper, view, data, position)
    }

    /**
     * Type 1 ties this provider to top-level comment rows; the expand footer provider uses type 3.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_dynamic_comment_first
    /**
     * This is a lazy handle on the DynamicCommentManager object, read for currentPage both when
     * binding and when opening the dialog.
     */
    private val commentProvider by lazy { DynamicCommentManager }

    /**
     * A node whose comment is null binds nothing, so its row keeps whatever the view already
     * showed.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {

        val node = item as CommentFirstNode
        val comment = node.comment
        if (comment != null) {
            // When currentPage equals the author's uid, the name gets the highlight color instead
            // of the default dark one.
            val isSelf = commentProvider.currentPage == comment.from_info.uid
            // Zero likes hides the count. The count is pink only for self_like 1, while the icon
            // uses the first drawable only for self_like 0, so a value such as 2 gives a grey
            // count with the second icon. The sex icon and badge background both follow
            // isMaleValue on the same field.
            helper.setText(R.id.tv_name, comment.from_info.nickname)
                .setText(R.id.tv_content, comment.content)
                .setText(R.id.age, comment.from_info.age.toString())
                .setText(R.id.tv_date,  comment.create_time)
                .setText(R.id.tv_agree_count, comment.likes.toString())
                .setGone(R.id.tv_agree_count, comment.likes == 0)
                .setTextColor(
                    R.id.tv_agree_count,
                    Color.parseColor(if (comment.self_like == 1) "#F90FA2" else "#616065")
                )
                .setTextColor(R.id.tv_name, Color.parseColor(if (isSelf) "#516AA1" else "#302E35"))
                .setImageResource(
                    R.id.iv_agree,
                    if (comment.self_like == 0) R.drawable.ic_dt_wdz else R.drawable.ic_dt_dz
                )
                .setImageResource(
                    R.id.sexlog,
                    if (UserSessionManager.getInstance().isMaleValue(comment.from_info.sex)) R.drawable.ic_zl_famale else R.drawable.ic_zl_man
                )
                .setBackgroundColor(
                    R.id.ll_sex_bg,
                    Color.parseColor(if (UserSessionManager.getInstance().isMaleValue(comment.from_info.sex)) "#FF46BD" else "#00DCFF")
                )

            // The avatar is loaded on every bind, so a reused row gets the current author's
            // picture.
            ImageLoader.load(
                helper.getView<ImageView>(R.id.iv_avatar),
                comment.from_info.avatar_url
            )
        }
    }
}
