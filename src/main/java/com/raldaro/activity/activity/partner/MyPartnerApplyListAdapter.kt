/*
 * Binds one applicant row per item: avatar, sex icon, name, age, city and status text. The
 * registered child ids let an item-child click listener set up elsewhere react to the avatar, chat
 * and allow/disallow buttons. Status 0 enables the status view and shows tv_chat1 and
 * iv_allow_status, while status 1 shows tv_chat2. hideStatus can hide the status view on every
 * row.
 */
package com.raldaro.activity.activity.partner

import app.image.load.ImageLoader
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.PartnerApplyResponse
import com.raldaro.activity.utils.UserSessionManager
import com.hjq.shape.view.ShapeTextView

class MyPartnerApplyListAdapter : BaseQuickAdapter<PartnerApplyResponse.Data.MyList, BaseViewHolder>(R.layout.item_apply), LoadMoreModule {

    init {
        addChildClickViewIds(
            R.id.iv_avatar,
            R.id.tv_chat1,
            R.id.tv_chat2,
            R.id.tv_allow,
            R.id.tv_disallow
        )
    }

    var hideStatus = false
    /**
     * Only rows bound afterwards see the change, because nothing here calls notify.
     */
    fun setStatusHidden(hideStatus: Boolean) {
        this.hideStatus = hideStatus
    }

    override fun convert(holder: BaseViewHolder, item: PartnerApplyResponse.Data.MyList) {
        ImageLoader.load(holder.getView<ImageView>(R.id.iv_avatar), item.user_info.avatar_url)
        holder.getView<ShapeTextView>(R.id.status).apply {
            isEnabled = item.status == 0
        }

        holder.setImageResource(
            R.id.sexlog, if (UserSessionManager.getInstance().isMaleValue(item.user_info.sex)) {
                R.drawable.ic_new_famale
            } else {
                R.drawable.ic_new_man
            }
        )

        // setGone hides the view when passed true, so iv_allow_status shows only for status 0.
        holder.setGone(R.id.iv_allow_status, item.status != 0)
        holder.setText(R.id.status, item.status_name)
        // setVisible(false) makes the view INVISIBLE, so tv_chat2 still takes up layout space when
        // hidden, unlike the views hidden with setGone.
        holder.setVisible(R.id.tv_chat2, item.status == 1)
        holder.setGone(R.id.status, hideStatus)
        holder.setVisible(R.id.tv_chat1, item.status == 0)
            .setText(R.id.tv_name, item.user_info.nickname)
            .setText(R.id.age, item.user_info.age.toString())
            .setText(R.id.city, item.city_name)

    }
}
