/*
 * Screen for choosing one partner type from a list passed in through the list_data extra. initData
 * sets up the title bar and attaches the item click listener. It then lays items out in rows
 * starting from the left before handing typeList to the adapter. Selection state lives in each
 * item's isSelected flag, which the click listener rewrites.
 */
package com.raldaro.activity.activity.partner

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse
import com.raldaro.activity.widget.TitleBar
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlin.jvm.JvmField

@Route(path = "/RouterPathConstants/SelectPartnerTypeActivity")
class SelectPartnerTypeActivity : BaseActivity() {
    /**
     * Filled by the generated Autowired injector; it stays empty when the extra is missing.
     */
    @JvmField
    @Autowired(name = "list_data")
    var typeList: ArrayList<GroupListTypeResponse.Data.Type> = ArrayList()


    override fun layoutId() = R.layout.activity_select_partner_type
    override fun isImmersive() = true

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.title_bar_back_black, SelectTypeCloseClickListener(this))
        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("搭子类型")
        findViewById<TitleBar>(R.id.title_bar)!!.setRightText("确定", ConfirmTypeClickListener(this))
        typeAdapter.setOnItemClickListener(SelectPartnerTypeItemClickListener(this))
        findViewById<TitleBar>(R.id.title_bar)!!.right_text_view.setTextColor(Color.parseColor("#FF780DF2"))
        with(findViewById<RecyclerView>(R.id.rv_list)!!) {
            val flexboxLayoutManager = FlexboxLayoutManager(this.context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW // 主轴为水平方向，从左到右
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START // 从主轴起点开始布局
            layoutManager = flexboxLayoutManager
            adapter = typeAdapter
        }
        // Passed last, after the layout manager and adapter are attached to the RecyclerView.
        typeAdapter.setList(typeList)
    }

    /**
     * Created on first use in initData and shared with SelectPartnerTypeItemClickListener, which
     * refreshes it after each selection.
     */
    internal val typeAdapter: SelectPartnerTypeAdapter by lazy { SelectPartnerTypeAdapter() }
}
