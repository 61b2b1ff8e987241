/*
 * Binds each row of the relationship picker, where a row item is a list of ItemData shown across
 * six fixed ShapeFrameLayout slots. Item i fills slot i: its title and icon are found by view tags
 * inside that slot, the image is loaded with ImageLoader, and the slot is made visible. The
 * selection marker and the icon's selected state follow isSelected.
 */
package com.raldaro.activity.activity.profile.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.ParameterResponse
import com.hjq.shape.layout.ShapeFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class ProfileRelationShipAdapter :
    BaseQuickAdapter<List<ParameterResponse.Data.ItemData>, BaseViewHolder>(R.layout.item_profile_relation_ship) {
    override fun convert(helper: BaseViewHolder, item: List<ParameterResponse.Data.ItemData>) {
        val views = listOf<ShapeFrameLayout>(
            helper.getView(R.id.layout01),
            helper.getView(R.id.layout02),
            helper.getView(R.id.layout03),
            helper.getView(R.id.layout04),
            helper.getView(R.id.layout05),
            helper.getView(R.id.layout06),
        )
        var input: ParameterResponse.Data.ItemData
        // A row list of four fills layout01 to layout04; slots past the list length are not
        // touched here.
        for ((index, it) in item.withIndex()) {
            input = it as ParameterResponse.Data.ItemData
            views[index].findViewWithTag<TextView>("titles").text = input.name
            ImageLoader.loadImage(
                context,
                views[index].findViewWithTag<ImageView>("icons"),
                input.url
            )
            views[index].visibility = View.VISIBLE

            // Only isSelected == 1 counts as selected; 0 or any other value hides the check mark
            // and clears the icon's selected state.
            if (input.isSelected !=1) {
                views[index].findViewWithTag<ImageView>("iv_selected").visibility = View.GONE
                views[index].findViewWithTag<QMUIRadiusImageView>("icons").isSelected = false
            } else {
                views[index].findViewWithTag<ImageView>("iv_selected").visibility = View.VISIBLE
                views[index].findViewWithTag<QMUIRadiusImageView>("icons").isSelected = true
            }



        }

    }
}
