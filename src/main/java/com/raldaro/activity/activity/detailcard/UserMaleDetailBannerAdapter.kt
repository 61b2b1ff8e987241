/*
 * Banner adapter for a user's album items that inflates one of two layouts, chosen by type. Each
 * bound page gets rounded corners, its image and a click listener built from this adapter, the
 * item and its position. When the session's sexVerified flag is set, the page at position 1 is
 * shown blurred under an upload prompt. sendVisitRecord and dataList are internal to the module.
 */
package com.raldaro.activity.activity.detailcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.image.load.ImageLoader
import app.network.HttpClientFactory
import app.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.DynamicBannerAdapter
import com.raldaro.activity.network.reqeust.VisitAddRequest
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.utils.UserSessionManager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.youth.banner.adapter.BannerAdapter

class UserMaleDetailBannerAdapter(
    var type: Int,
    bannnerDatas: List<AlumListResponse.ItemData>?
) :
    BannerAdapter<AlumListResponse.ItemData, DynamicBannerAdapter.BannerViewHolder>(bannnerDatas) {
    /**
     * Any type other than TYPE_PHOTO, TYPE_CARD included, gets the card layout. Inflating with a
     * null parent drops the layout's root params, so MATCH_PARENT is set explicitly below.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): DynamicBannerAdapter.BannerViewHolder {
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(
                if (type == TYPE_PHOTO) R.layout.item_detail_male_photo else R.layout.item_detail_male_photo_card,
                null,
                false
            )
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return DynamicBannerAdapter.BannerViewHolder(view)
    }

    override fun onBindView(
        holder: DynamicBannerAdapter.BannerViewHolder?,
        data: AlumListResponse.ItemData,
        position: Int,
        size: Int
    ) {
        val imageView = holder?.itemView?.findViewById<QMUIRadiusImageView2>(R.id.image)
        if (imageView != null) {
            imageView.setRadius(DensityUtil.dp2px(10f), 3)
            //相册第二張图，判断是否显示上传图片tips
            //判断性别认证
            if (position == 1 && UserSessionManager.getInstance().sexVerified) {
                holder!!.itemView.findViewById<LinearLayout>(R.id.ll_up_tips)!!.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.upload_photos)!!
                    .setOnClickListener(PhotoSlideClickListener(this, position, holder, data, imageView))
                Glide.with(holder.itemView.context)
                    .load(data.url)
                    .apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(20, 2))).into(imageView)
            } else {
                // Hiding the tips in every other case keeps a recycled holder from showing them on
                // the wrong page.
                holder!!.itemView.findViewById<LinearLayout>(R.id.ll_up_tips)!!.visibility = View.GONE
                ImageLoader.load(imageView, data.url)
            }
        }
        holder?.itemView?.setOnClickListener(BannerUrlClickListener(this, data, position))
    }

    /**
     * 添加访问的记录
     */
    internal fun sendVisitRecord(type: Int, item_id: Int, target_id: Int) {
        // Sends a VisitAddRequest only when a login response exists and target_id differs from the
        // current user's id, so the user's own items record nothing. The reply is not handled
        // here.
        if (target_id != UserSessionManager.getInstance().userId &&
            UserSessionManager.getInstance().getLoginResponse() != null
        ) {
            val request = VisitAddRequest()
            request.item_id = item_id
            request.type = type
            request.target_id = target_id
            HttpClientFactory.request<Any>(request)
        }
    }

    // The photos this banner pages through
    internal val dataList: List<AlumListResponse.ItemData>
        get() = mDatas

    /**
     * Values for type; this class compares only against TYPE_PHOTO.
     */
    companion object {
        val TYPE_PHOTO: Int = 1
        val TYPE_CARD: Int = 2
    }
}
