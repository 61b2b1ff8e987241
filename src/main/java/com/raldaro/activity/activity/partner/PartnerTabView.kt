package com.raldaro.activity.activity.partner

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.raldaro.activity.R
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * 我的搭子页的 Tab: 选中项加粗放大
 */
class PartnerTabView : SmartTabLayout.TabProvider {

    private val tabViews = HashMap<Int, TextView>()

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        val view = LayoutInflater.from(container.context).inflate(R.layout.home_custom_tab_item, container, false)
        val textView = view.findViewById<TextView>(R.id.text)!!
        textView.text = adapter.getPageTitle(position)
        tabViews[position] = textView
        return view
    }

    fun select(position: Int) {
        for ((index, textView) in tabViews) {
            if (index == position) {
                textView.setTextColor(Color.parseColor("#0C0B24"))
                textView.textSize = 17f
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.setTextColor(Color.parseColor("#B7B7B7"))
                textView.textSize = 15f
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }
}
