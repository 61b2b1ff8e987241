/*
 * Screen that shows priced items in a horizontal list and lets the user pick one item and one of
 * three payment options. It also shows account figures and explanatory text fetched from the
 * server. initData drives setup: initView wires the list, payment options and buttons, then the
 * scroll listener is attached and two requests start whose callbacks write straight into views.
 * Selection state lives in public fields such as selectedId, payType, amount and balance, and in
 * getAdapter, so other classes in the package can reach it. A PayResultEvent with result 1 closes
 * the screen.
 */
package com.raldaro.activity.activity

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.event.subscriber.EventMessage
import app.util.ToastUtils as ToastUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.reqeust.GoodListRequest
import com.raldaro.activity.network.response.RechargeExplainResponse
import com.raldaro.activity.network.response.UserMyResponse
import com.raldaro.activity.pay.PayResultEvent
import com.raldaro.activity.utils.UserSessionManager as AccountHelper
import com.raldaro.activity.widget.CenterLayoutManager

import kotlinx.android.synthetic.main.activity_vip_new.*

import java.text.DecimalFormat

/**
 * 会员
 */
@Route(path = "/RouterPathConstants/VipNewActivity")
class VipNewActivity : BaseActivity() {

    @Autowired(name = "from")
    @JvmField
    var from: String? = null

    @Autowired(name = "name")
    @JvmField
    var name: Int = 0

    var amount = 0.0
    /**
     * Position of the last item tapped into the selected state; it stays 0 until such a tap.
     */
    private var selectedIndex = 0
    @Autowired(name = "data")
    @JvmField
    var data: Int = 0


    /**
     * Current payment option; selectPayType rewrites it, and initView calls that with 1 to set the
     * default.
     */
    var payType = 1
    /**
     * Created on first access, which is the adapter assignment in initView.
     */
    private val mAdapter: VipNewAdapter by lazy {
        VipNewAdapter()
    }
   /**
    * Fades the title bar in over the first 200 px of scroll: for scrollY 100 the alpha is 100 *
    * 255 / 200 = 127.5, truncated to 127; past 200 only the colour is set.
    */
   fun handleScroll(scrollY: Int) {
        if (scrollY > 200) {
           titleBar.setBackgroundColor(getColor(R.color.white))
        } else {
            titleBar.setBackgroundColor(getColor(R.color.white))
            titleBar.background.alpha = ((scrollY * 255f) / 200).toInt()


        }
    }




    /**
     * Asks for goods with goods_type 1; GoodListLoadCallback receives the result with this
     * activity.
     */
    fun loadGoodList() {
        val request = GoodListRequest().apply {
            goods_type = 1
        }
        sendRequest(request, GoodListLoadCallback(this))
    }

    private fun loadAccountInfo() {
        sendRequest(EmptyRequest(ApiUrls.DocumentApi.documentRecharge), object :
            RechargeExplainCallback2(this) {
            override fun onSuccess(response: RechargeExplainResponse) {
                super.onSuccess(response)
                // Falls back to an empty string when data or content is missing.
                tv_content.text = response?.data?.content ?: ""
            }

        })
    }


    /**
     * Exactly one of the three option views ends up selected: 1 picks wxPay, 2 picks alPay and any
     * other value picks yueBg; payType then stores the value as given, so 5 stays 5.
     */
    private fun selectPayType(payType: Int) {
        if (payType == 1) {
            wxPay.isSelected = true
            alPay.isSelected = false
            yueBg.isSelected = false
        } else if (payType == 2) {
            wxPay.isSelected = false
            alPay.isSelected = true
            yueBg.isSelected = false
        } else {
            wxPay.isSelected = false
            alPay.isSelected = false
            yueBg.isSelected = true

        }
        this.payType = payType
    }


    private fun initView() {
        // 返回
        titleBar.setLeftIcon(R.drawable.ic_arrow, BackButtonListener(this))
        // 金额
        recycler_view.layoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_view.adapter = mAdapter
        // Walks every item: the tapped one becomes selected and updates the discount texts, and
        // every other item is cleared and redrawn, even if it was already clear.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEachIndexed { index, listData ->
                if (index == position) {
                    // A repeat tap on the selected item leaves the texts and selectedIndex
                    // unchanged, but the GoodItemClickListener call below still runs.
                    if (!listData.isSelected) {
                        selectedIndex = position
                        listData.isSelected = true
                        mAdapter.notifyItemChanged(index)
                        findViewById<TextView>(R.id.tv_discount)!!.text = listData.title
                        findViewById<TextView>(R.id.tv_discount_des)!!.text = "立省${listData.describe}"
                    }
                } else {
                    listData.isSelected = false
                    mAdapter.notifyItemChanged(index)
                }
            }
            // 同步选中套餐: ID、价格与余额支付
            GoodItemClickListener(this).onItemClick(adapter, view, position)
        }
        // The default option is set before the click listeners are attached.
        selectPayType(1)
        wxPay.setOnClickListener(Tab1ClickListener(this))
        alPay.setOnClickListener(Tab2ClickListener(this))
        yueBg.setOnClickListener(Tab3ClickListener(this))
        ljopen.setOnClickListener(PayClickListener2(this))



        // Assigning flags replaces every existing paint flag with the underline alone, so the next
        // line turns anti-aliasing back on.
        tv_kefu.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_kefu.paint.isAntiAlias = true
        // Passed as an existing instance rather than constructed here.
        ll_kefu.setOnClickListener (CustomServiceClickListener)
        // ll06 is hidden when the session reports isMale as false; otherwise its layout visibility
        // is left alone.
        if(!AccountHelper.getInstance().isMale){

            ll06.visibility=View.GONE
        }

    }

    override fun initData() {
        super.initData()
        // Runs first so the adapter and views are wired before the requests below write into them.
        initView()

       scroll.setOnScrollChangeListener(ScrollChangeListener(this))
        loadVipInfo(false)
        loadAccountInfo()
    }



    /**
     * The coin figure shows 0 when any link in the response chain is null; dbJin2 and its row are
     * filled and shown only when user_ct_tao is 1, and this method never hides them.
     */
    private fun loadVipInfo(showLoading: Boolean) {
        val request = EmptyRequest(ApiUrls.UserApi.userMy)
        sendRequest(request, object : UserInfoCallback(this, showLoading) {
            override fun onSuccess(response: UserMyResponse?) {
                super.onSuccess(response)
                findViewById<TextView>(R.id.dbValue2)!!.text =
                    "${response?.data?.info?.coin ?: 0}"
                if (response?.data?.info?.user_ct_tao == 1) {
                    findViewById<TextView>(R.id.dbJin2)!!.text =
                        "${response?.data?.info?.tao_income ?: 0}"
                    findViewById<LinearLayout>(R.id.ll_dbJin2)!!.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Only a PayResultEvent whose result is 1 acts here; other results and event types get the
     * base handling alone.
     */
    override fun mainEvent(eventMsg: EventMessage?) {
        super.mainEvent(eventMsg)
        if (eventMsg is PayResultEvent) {
            if (eventMsg.result == 1) {
                ToastUtil.showToast("恭喜成为会员")
                this.finish()
            }
        }
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 12.50 gives "12.5", 30.0
     * gives "30" and 9.999 rounds to "10".
     */
    fun formatPrice(price: Double): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(price.toDouble())
    }


    var balance = 0.0
    @JvmField
    var selectedId = 0

    /**
     * Exposes the lazily created adapter to code outside the class.
     */
    fun getAdapter() = mAdapter

    fun setSelectedId(id: Int) {
        selectedId = id
    }

    /** 支付方式 (Tab1/2/3: 微信 / 支付宝 / 余额) */
    fun selectTab(tab: Int) = selectPayType(tab)

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_new
    }

    override fun isImmersive(): Boolean {
        return true
    }

}
