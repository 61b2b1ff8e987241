/*
 * Feeds banner entries to a banner view. Each page inflates message_dy_banner, loads the entry's
 * url into its image and opens BannerClickListener for that entry when tapped.
 */
package com.raldaro.activity.activity.dynamic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.image.load.ImageLoader

import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicBannerResponse.Data.ListData
import com.youth.banner.adapter.BannerAdapter

class DynamicBannerAdapter(data: MutableList<ListData>) : BannerAdapter<ListData, DynamicBannerAdapter.BannerViewHolder>(data) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        /**
         * The view is inflated with no parent, so the root's XML layout params are dropped. The
         * next line therefore sets MATCH_PARENT in both directions explicitly. parent is asserted
         * non-null to get a context.
         */
        val holder = LayoutInflater.from(parent!!.context).inflate(R.layout.message_dy_banner, null)
        holder.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(holder)
    }

    override fun onBindView(holder: BannerViewHolder, data: ListData, position: Int, size: Int) {
        val option = ImageLoader.Options.Builder()
                .setPlaceholderResId(0)
                .build()
        ImageLoader.load(holder.itemView.findViewById<ImageView>(R.id.banner), data.url, option)
        // The listener is rebound on each bind, so a recycled page always opens its current entry.
        holder.itemView.setOnClickListener(BannerClickListener(data))
    }
}
