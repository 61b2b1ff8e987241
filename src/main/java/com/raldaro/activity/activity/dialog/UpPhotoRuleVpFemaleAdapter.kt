/*
 * Works as the same looping photo-rule pager as the other adapter, but with its own item layout
 * and title set. Pages are built on demand by instantiateItem and removed by destroyItem, and the
 * page view itself is the key object that isViewFromObject compares.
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

class UpPhotoRuleVpFemaleAdapter(var context: Context, var datas: IntArray) : PagerAdapter() {

    private val titles = arrayOf("日常生活", "兴趣爱好", "吃喝玩乐", "运动健身", "完美身材")

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // Gives datas.size times 1000 pages, for example 5000 for five images.
        return datas.size * 1000
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_vp_guide_female, null, false)
        // Wraps every fifth page back to index 0, so page 7 shows entry 2.
        var pos = position % 5
        val image = view.findViewById<ImageView>(R.id.iv_bg) as ImageView
        image.setImageResource(datas[pos])
        val title = view.findViewById<TextView>(R.id.tv_title)!!
        title.text = titles[pos]
        container.addView(view)
        return view
    }
}
