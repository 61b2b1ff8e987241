/*
 * Binds partner group entries to rows of a multi-type RecyclerView list that supports load-more.
 * Each DataEntity carries an item type equal to a PartnerTabListFragment.PAGE_TYPE ordinal, which
 * picks the layout registered in init, and a payload that convert casts to
 * GroupListResponse.Data.MyList. For the small and mine types, convert fills in text, avatar,
 * status and photos, and the mine type also shows the apply count and an edit icon. Photo views
 * get their click listeners through bindPhotoClicks. Clicks on the edit icon and the three action
 * buttons go to whatever listens for child clicks on the adapter.
 */
package com.raldaro.activity.activity.partner

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.image.load.ImageLoader
import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.response.GroupListResponse
import com.raldaro.activity.widget.VariableColorTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class PartnerTabListAdapter :
    BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder>(), LoadMoreModule {

    /**
     * Item types are the enum ordinals, so reordering PAGE_TYPE changes which layout each type
     * value maps to, and the data must use the same ordinals.
     */
    init {
        addItemType(PartnerTabListFragment.PAGE_TYPE.TYPE_MINE.ordinal, R.layout.item_partner_type_mine)
        addItemType(PartnerTabListFragment.PAGE_TYPE.TYPE_BIG.ordinal, R.layout.item_partner_type_big)
        addItemType(PartnerTabListFragment.PAGE_TYPE.TYPE_SMALL.ordinal, R.layout.item_partner_type_small)
        // Registering these ids sends their clicks to the adapter's item-child click listener,
        // while convert only decides whether they are visible.
        addChildClickViewIds(
            R.id.iv_edit,
            R.id.shapeTextView3,
            R.id.shapeTextView2,
            R.id.shapeTextView1
        )
    }

    override fun convert(holder: BaseViewHolder, item: DataEntity) {
        // The cast is to a nullable MyList, so a null payload passes it, but a payload of any
        // other type throws ClassCastException.
        val entity = item.getData<Any?>() as GroupListResponse.Data.MyList?
        if (item.itemType == PartnerTabListFragment.PAGE_TYPE.TYPE_SMALL.ordinal) {
            // The type name is wrapped in hash signs and put before the content: type_name "Hike"
            // and content "Saturday trip" give "#Hike# Saturday trip", and "#Hike#" is the part
            // drawn in blue below. A null field is concatenated as the text "null".
            val fullTitle = "#" + entity?.type_name + "# " + entity?.content
            val highlightedContent = "#" + entity?.type_name + "#"
            // The status label is hidden when its text is null or empty, and iv_lab is hidden when
            // sort is zero or below. The !! throws if the entity or its sort is null, and after it
            // entity is treated as non-null, which is why later lines drop the safe calls.
            holder
                .setText(R.id.tv_content, fullTitle)
                .setText(R.id.tv_name, entity?.user_info?.nickname)
                .setText(R.id.textView18, entity?.city_name + "  |  " + entity?.date_type)
                .setText(R.id.sex, entity?.user_info?.age.toString() + "·" + entity?.user_info?.city_name)
                .setGone(R.id.tv_apply_status, TextUtils.isEmpty(entity?.apply_status_text))
                .setGone(R.id.iv_lab, entity?.sort!! <= 0)
            holder
                .getView<VariableColorTextView>(R.id.tv_content)
                .highlightText(highlightedContent, Color.parseColor("#FF098CEB"))
            if (!TextUtils.isEmpty(entity.apply_status_text)) {
                holder.setText(R.id.tv_apply_status, entity.apply_status_text)
            }
            // The label is selected only when user_info.sex is 0, and a null user_info leaves it
            // unselected.
            holder.getView<TextView>(R.id.sex).isSelected = entity.user_info?.sex == 0
            ImageLoader.load(holder.getView<ImageView>(R.id.iv_avatar), entity.user_info?.avatar_url)
            // Action buttons shown depend on the entry's button state
            if (entity.button_icon == 1) {
                holder.setVisible(R.id.shapeTextView3, true)
                holder.setVisible(R.id.shapeTextView2, false)
                holder.setVisible(R.id.shapeTextView1, false)
            } else if (entity.button_icon == 2) {
                holder.setVisible(R.id.shapeTextView3, false)
                holder.setVisible(R.id.shapeTextView2, true)
                holder.setVisible(R.id.shapeTextView1, false)
            } else if (entity.button_icon == 0) {
                holder.setVisible(R.id.shapeTextView3, false)
                holder.setVisible(R.id.shapeTextView2, true)
                // These calls override the shapeTextView2 visibility set just above, so status -1
                // leaves only shapeTextView1 shown.
                if (entity.status < 0) {
                    holder.setVisible(R.id.shapeTextView1, true)
                    holder.setVisible(R.id.shapeTextView2, false)
                } else {
                    holder.setVisible(R.id.shapeTextView1, false)
                }
            }
            // One image uses the single cover view, two or three use the group of small views, and
            // zero or more than three hide both. Entries may be null, in which case a null URL
            // goes to ImageLoader.
            if (entity.image_list.size == 1) {
                holder.getView<Group>(R.id.group_photo).visibility = View.GONE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.VISIBLE
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_cover),
                    entity.image_list[0]?.url
                )
                // The order of views sets the index each listener gets, so each view must be added
                // at the same position as the image it shows.
                val views = ArrayList<View>()
                views.add(holder.getView(R.id.iv_cover))
                bindPhotoClicks(views, entity.image_list)



            } else if (entity.image_list.size == 2) {
                holder.getView<Group>(R.id.group_photo).visibility = View.VISIBLE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.GONE
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_01),
                    entity.image_list[0]?.url
                )
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_02),
                    entity.image_list[1]?.url
                )
                val views = ArrayList<View>()
                views.add(holder.getView(R.id.iv_01))
                views.add(holder.getView(R.id.iv_02))
                bindPhotoClicks(views, entity.image_list)
            } else if (entity.image_list.size == 3) {
                holder.getView<Group>(R.id.group_photo).visibility = View.VISIBLE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.GONE
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_01),
                    entity.image_list[0]?.url
                )
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_02),
                    entity.image_list[1]?.url
                )

                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_03),
                    entity.image_list[2]?.url
                )
                val views = ArrayList<View>()
                views.add(holder.getView(R.id.iv_01))
                views.add(holder.getView(R.id.iv_02))
                views.add(holder.getView(R.id.iv_03))
                bindPhotoClicks(views, entity.image_list)
            } else {
                // Both views are hidden here because a recycled row may still show the photos of
                // an earlier item.
                holder.getView<Group>(R.id.group_photo).visibility = View.GONE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.GONE
            }
        } else if (item.itemType == PartnerTabListFragment.PAGE_TYPE.TYPE_MINE.ordinal) {
            // This branch binds the header, status, avatar and photos as the small branch does,
            // with the same !! precondition on entity and sort, but shows no action buttons.
            val fullTitle = "#" + entity?.type_name + "# " + entity?.content
            val highlightedContent = "#" + entity?.type_name + "#"
            holder
                .setText(R.id.tv_content, fullTitle)
                .setText(R.id.tv_name, entity?.user_info?.nickname)
                .setText(R.id.textView18, entity?.city_name + "  |  " + entity?.date_type)
                .setText(R.id.sex, entity?.user_info?.age.toString() + "·" + entity?.user_info?.city_name)
                .setGone(R.id.tv_apply_status, TextUtils.isEmpty(entity?.apply_status_text))
                .setGone(R.id.iv_lab, entity?.sort!! <= 0)
            holder
                .getView<VariableColorTextView>(R.id.tv_content)
                .highlightText(highlightedContent, Color.parseColor("#FF098CEB"))
            if (!TextUtils.isEmpty(entity.apply_status_text)) {
                holder.setText(R.id.tv_apply_status, entity.apply_status_text)
            }
            holder.getView<TextView>(R.id.sex).isSelected = entity.user_info?.sex == 0
            ImageLoader.load(holder.getView<ImageView>(R.id.iv_avatar), entity.user_info?.avatar_url)
            if (entity.image_list.size == 1) {
                holder.getView<Group>(R.id.group_photo).visibility = View.GONE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.VISIBLE
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_cover),
                    entity.image_list[0]?.url
                )
                val views = ArrayList<View>()
                views.add(holder.getView(R.id.iv_cover))
                bindPhotoClicks(views, entity.image_list)


            } else if (entity.image_list.size == 2) {
                holder.getView<Group>(R.id.group_photo).visibility = View.VISIBLE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.GONE
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_01),
                    entity.image_list[0]?.url
                )
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_02),
                    entity.image_list[1]?.url
                )
                val views = ArrayList<View>()
                views.add(holder.getView(R.id.iv_01))
                views.add(holder.getView(R.id.iv_02))
                bindPhotoClicks(views, entity.image_list)
            } else if (entity.image_list.size == 3) {
                holder.getView<Group>(R.id.group_photo).visibility = View.VISIBLE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.GONE
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_01),
                    entity.image_list[0]?.url
                )
                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_02),
                    entity.image_list[1]?.url
                )

                ImageLoader.load(
                    holder.getView<ImageView>(R.id.iv_03),
                    entity.image_list[2]?.url
                )
                val views = ArrayList<View>()
                views.add(holder.getView(R.id.iv_01))
                views.add(holder.getView(R.id.iv_02))
                views.add(holder.getView(R.id.iv_03))
                bindPhotoClicks(views, entity.image_list)
            } else {
                holder.getView<Group>(R.id.group_photo).visibility = View.GONE
                holder.getView<QMUIRadiusImageView>(R.id.iv_cover).visibility = View.GONE
            }
            // The count label is hidden when apply_count is 0 and otherwise shows the number, for
            // example 3 as "3".
            holder.setGone(
                R.id.tv_apply_count, entity.apply_count == 0
            )
            // The edit icon stays visible only for status 10 or 0, and a status such as 5 or -1
            // hides it.
            holder.setText(
                R.id.tv_apply_count, entity.apply_count.toString()
            )
                .setGone(
                    R.id.iv_edit,
                    !(entity.status == 10 || entity.status == 0)
                )
        }
    }

    /**
     * Attaches an ImageUrlClickListener to the cover view, with a null URL passed through orEmpty
     * first.
     */
    private fun bindCoverClick(holder: BaseViewHolder, coverUrl: String?) {
        holder.getView<QMUIRadiusImageView>(R.id.iv_cover)
            .setOnClickListener(ImageUrlClickListener(coverUrl.orEmpty()))
    }

    /**
     * Each view gets a GroupImageClickListener holding its position in views and the whole image
     * list, so views[i] pairs with image_list[i].
     */
    private fun bindPhotoClicks(views: List<View>, image_list: List<GroupListResponse.Data.MyList.ImageList?>) {
        views.forEachIndexed { index, view ->
            view.setOnClickListener(GroupImageClickListener(index, image_list))
        }
    }
}
