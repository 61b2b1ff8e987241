/*
 * A pager adapter that splits the gift list into pages of eight. Each page is a RecyclerView with
 * a four-column grid. instantiateItem inflates a page and gives it a MyGiftPanelAdapter filled
 * with that page's slice from buildPageGifts. It registers a GiftItemSelectListener that holds
 * this adapter and the page position, then records the panel adapter in panelAdapters. destroyItem
 * removes the page view and drops the panelAdapters entry at the page's position.
 */
package com.raldaro.activity.activity.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.util.DensityUtil
import com.raldaro.activity.R
import com.raldaro.activity.network.response.GetGiftListResponse
import com.raldaro.activity.widget.GridSpacingItemDecoration

class GiftItemVpAdapter(
    var context: Context?,
    var giftList: MutableList<GetGiftListResponse.Data.GoodsData>,
    var onSend: (GetGiftListResponse.Data.GoodsData) -> Unit
) :
    PagerAdapter() {
    /**
     * Adapters are appended as pages are created. destroyItem removes by page position, so list
     * index and page position are treated as the same.
     */
    internal val panelAdapters: MutableList<MyGiftPanelAdapter> = ArrayList()
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The guard skips removal when the list has fewer entries than the position, which avoids
        // IndexOutOfBoundsException.
        if (panelAdapters.size > position) {
            panelAdapters.removeAt(position)
        }
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        //数据切割 页数
        return if (giftList.size != 0) {
            (giftList.size + 7) / 8
        } else 1
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent and added to the container manually below.
        val view = LayoutInflater.from(context).inflate(R.layout.item_gift_recyclerview, null, false)
        val recyclerView = view.findViewById<View>(R.id.rv_list) as RecyclerView
        val adapter = MyGiftPanelAdapter()
        val gridLayoutManager = GridLayoutManager(view.context, 4)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        val itemDecoration: RecyclerView.ItemDecoration = GridSpacingItemDecoration(DensityUtil.dp2px(0f), DensityUtil.dp2px(20f))
        recyclerView.addItemDecoration(itemDecoration)
        adapter.setOnItemClickListener(GiftItemSelectListener(this, position))
        val myGifts: List<GetGiftListResponse.Data.GoodsData>? = buildPageGifts(position)
        // With an empty list, buildPageGifts returns null for page 0, so setList receives null.
        adapter.setList(myGifts)
        container.addView(view)
        panelAdapters.add(adapter)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page's key object is its root view, as returned by instantiateItem.
        return view == `object`
    }

    /**
     * Rebuilds every page on each call and returns only the requested one. A position past the
     * last page gives null. For example, with 10 gifts, page 0 holds indices 0–7 and page 1 holds
     * 8–9.
     */
    internal fun buildPageGifts(position: Int): List<GetGiftListResponse.Data.GoodsData>? {
        val pages: MutableMap<Int, List<GetGiftListResponse.Data.GoodsData>> = LinkedHashMap()
        //每页放置多少条，通过计算产生页数
        var page = 0
        var everyPage: MutableList<GetGiftListResponse.Data.GoodsData> = ArrayList()
        for (i in giftList.indices) {
            everyPage.add(giftList[i])
            // Index 7, 15 and so on close a full page. The else branch stores a trailing partial
            // page. When the size is a multiple of eight, the last item closes its page here, so
            // no empty extra page is created.
            if (i % 8 == 7) {
                pages[page] = everyPage
                page++
                everyPage = ArrayList()
            } else if (i == giftList.size - 1) {
                pages[page] = everyPage
            }
        }
        return pages[position]
    }
}
