/*
 * Pages through photo-rule images and titles in a ViewPager, reporting a page count far above the
 * image count so that swiping seems to loop. Each page is inflated fresh, filled from its position
 * modulo 5, and added to the container. The returned page view is itself the key object, which
 * isViewFromObject compares and destroyItem removes.
 */
package com.raldaro.activity.activity.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.raldaro.activity.R

class UpPhotoRuleVpAdapter(var context: Context, var datas: IntArray) : PagerAdapter() {

    private val titles = arrayOf("魅力笑容", "完美身材", "独特才艺", "有趣生活", "帅气自拍")

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // Five images give 5000 pages.
        return datas.size * 1000
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_vp_guide, null, false)
        // Position 12 maps to index 2; datas needs at least five entries, or datas[pos] throws.
        var pos = position % 5
        val image = view.findViewById<ImageView>(R.id.iv_bg) as ImageView
        image.setImageResource(datas[pos])
        val title = view.findViewById<TextView>(R.id.tv_title)!!
        title.text = titles[pos]
        container.addView(view)
        return view
    }
}
