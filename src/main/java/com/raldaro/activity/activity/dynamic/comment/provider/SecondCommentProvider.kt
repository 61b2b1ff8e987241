/*
 * Binds one second-level comment row in a node-based list and routes its taps and long-presses.
 * convert fills the row from the node's child comment and picks name colours by comparing uids
 * with DynamicCommentManager.currentPage. Taps on the registered views go to the lambda given at
 * construction. Long-presses open DynamicCommentReportDialog through whichever host activity the
 * context is. Both paths cast the node to CommentSecondNode, so the adapter must only hand this
 * provider nodes of that type.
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

class SecondCommentProvider(click: (helper: BaseViewHolder, view: View, data: BaseNode, position: Int) -> Unit) :
    BaseNodeProvider() {
    /**
     * The adapter picks this provider for items whose type is 2, so no other provider in the same
     * adapter may use 2.
     */
    private val viewType: Int = 2
    private val layoutResId: Int = R.layout.item_dynamic_comment_second
    var clickListener = click

    /**
     * DynamicCommentManager is an object, so the lazy delegate just resolves to that single
     * instance.
     */
    private val configLazy: DynamicCommentManager by lazy { DynamicCommentManager }

    /**
     * Only the views listed here report to this provider. The whole row (R.id.item) is registered
     * for long-press only, so tapping the row outside these views does not reach onChildClick.
     */
    init {
        addChildClickViewIds(
            R.id.tv_huifu,
            R.id.tv_content,
            R.id.ll_aggre,
            R.id.tv_date,
            R.id.iv_avatar,
            R.id.tv_name,
            R.id.tv_name_passvice,
        )
        addChildLongClickViewIds(
            R.id.item,
            R.id.tv_huifu,
            R.id.tv_content,
            R.id.ll_aggre,
            R.id.tv_date,
            R.id.iv_avatar,
            R.id.tv_name,
            R.id.tv_name_passvice,
        )
    }

    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ): Boolean {
        // A long-press needs a non-null child, because second?.uid!! throws when it is missing.
        val commentInfo = data as CommentSecondNode
        val second = commentInfo.child
        // The dialog needs a FragmentManager, taken from whichever of the three host activity
        // types the context is. In any other context no dialog is shown.
        if (context is DynamicDetailActivity) {
            commentInfo.run {
                DynamicCommentReportDialog.show(
                    (context as DynamicDetailActivity).supportFragmentManager,
                    second?.uid!!,
                    second.id,
                    data,
                    configLazy.currentPage
                )
            }
        } else if (context is VideoItemPlayerActivity) {
            commentInfo.run {
                DynamicCommentReportDialog.show(
                    (context as VideoItemPlayerActivity).supportFragmentManager,
                    second?.uid!!,
                    second.id,
                    commentInfo, configLazy.currentPage
                )
            }
        } else if (context is MainActivity) {
            commentInfo.run {
                DynamicCommentReportDialog.show(
                    (context as MainActivity).supportFragmentManager,
                    second?.uid!!,
                    second.id,
                    commentInfo, configLazy.currentPage
                )
            }
        }
        // Returns true in every case, even when no dialog was shown, so the long-press counts as
        // handled.
        return true
    }

    override val itemViewType: Int
        get() = viewType

    override val layoutId: Int
        get() = layoutResId

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val commentInfo = item as CommentSecondNode
        // With no child comment nothing is bound, and the row keeps whatever its views already
        // held.
        val second = commentInfo.child ?: return

        // Each name gets the first colour only when its uid equals currentPage. For example, a
        // from_info.uid equal to currentPage colours tv_name but not tv_name_passvice.
        val mineStuff = configLazy.currentPage == second.from_info.uid
        val mineStuffPvc = configLazy.currentPage == second.to_info.uid

        ImageLoader.load(helper.getView<ImageView>(R.id.iv_avatar), second.from_info.avatar_url)
        // The agree count is hidden when likes is 0. Its colour and the iv_agree icon both follow
        // self_like, and the sex icon and ll_sex_bg colour both follow isMaleValue on
        // from_info.sex.
        helper.setText(R.id.tv_name, second.from_info.nickname)
            .setText(R.id.tv_name_passvice, second.to_info.nickname)
            .setText(R.id.tv_content, second.content)
            .setText(R.id.tv_date, second.create_time)
            .setText(R.id.tv_agree_count, second.likes.toString())
            .setText(R.id.age, second.from_info.age.toString())
            .setTextColor(R.id.tv_name, Color.parseColor(if (mineStuff) "#516AA1" else "#302E35"))
            .setTextColor(
                R.id.tv_name_passvice,
                Color.parseColor(if (mineStuffPvc) "#516AA1" else "#302E35")
            )
            .setGone(R.id.tv_agree_count, second.likes == 0)
            .setTextColor(
                R.id.tv_agree_count,
                Color.parseColor(if (second.self_like == 1) "#F90FA2" else "#616065")
            )
            .setImageResource(
                R.id.iv_agree,
                if (second.self_like == 0) R.drawable.ic_dt_wdz else R.drawable.ic_dt_dz
            )
            .setImageResource(
                R.id.sexlog,
                if (UserSessionManager.getInstance()
                        .isMaleValue(second.from_info.sex)
                ) R.drawable.ic_zl_famale else R.drawable.ic_zl_man
            )
            .setBackgroundColor(
                R.id.ll_sex_bg,
                Color.parseColor(if (UserSessionManager.getInstance()
                        .isMaleValue(second.from_info.sex)
                ) "#FF46BD" else "#00DCFF")
            )
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ) {
        // Every registered tap is forwarded unchanged, whatever the view, so the lambda must tell
        // views apart by view.id.
        clickListener(helper, view, data, position)
    }

}
