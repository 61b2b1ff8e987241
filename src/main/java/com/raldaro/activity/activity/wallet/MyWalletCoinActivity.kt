/*
 * Lets the user buy coins through a grid of coin packages, three pay-method check boxes and a
 * charge button. initData builds the title bar and the grid, wires the listeners, then sends three
 * requests whose callbacks fill the grid and the account figures. The chosen package is kept in
 * selectedGoodId by the item listener and the goods callback, and the pay method in payType by
 * selectPayType. submitCharge hands both to PayManager, and a successful PayResultEvent reloads
 * the account index.
 */
package com.raldaro.activity.activity.wallet

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.subscriber.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.DensityUtil
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.AccountIndexRequest
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.reqeust.GoodListRequest
import com.raldaro.activity.pay.PayManager
import com.raldaro.activity.pay.PayResultEvent
import com.raldaro.activity.widget.GridSpacingItemDecoration
import com.raldaro.activity.widget.TitleBar
import com.hjq.shape.view.ShapeCheckBox

@Route(path = "/RouterPathConstants/MyWalletCoinActivity")
class MyWalletCoinActivity: BaseActivity() {

    /**
     * Id of the chosen package. It stays 0 until the goods reply marks one or the user taps an
     * item, and 0 is passed on unchanged if charge is pressed before then.
     */
    internal var selectedGoodId = 0

    /**
     * Created on first use, so the listener and callback classes that read mAdapter all share this
     * one instance.
     */
    internal val mAdapter: MyWalletCoinAdapter by lazy {
        MyWalletCoinAdapter()
    }

    /**
     * Pay method code handed to PayManager; it stays in step with the check boxes only when it is
     * changed through selectPayType.
     */
    private var payType = 1

    // 1 = WeChat, 2 = Alipay, anything else = balance
    fun selectPayType(type: Int) {
        // Each branch sets all three boxes, so exactly one appears selected whatever was shown
        // before.
        if (type == 1) {
            findViewById<ShapeCheckBox>(R.id.cb_pay_wx)!!.isSelected = true
            findViewById<ShapeCheckBox>(R.id.cb_pay_zfb)!!.isSelected = false
            findViewById<ShapeCheckBox>(R.id.cb_pay_ye)!!.isSelected = false
            payType = 1
        } else if (type == 2) {
            findViewById<ShapeCheckBox>(R.id.cb_pay_wx)!!.isSelected = false
            findViewById<ShapeCheckBox>(R.id.cb_pay_zfb)!!.isSelected = true
            findViewById<ShapeCheckBox>(R.id.cb_pay_ye)!!.isSelected = false
            payType = 2
        } else {
            findViewById<ShapeCheckBox>(R.id.cb_pay_wx)!!.isSelected = false
            findViewById<ShapeCheckBox>(R.id.cb_pay_zfb)!!.isSelected = false
            findViewById<ShapeCheckBox>(R.id.cb_pay_ye)!!.isSelected = true
            // Any code other than 1 or 2 is stored as 3, so payType only ever holds 1, 2 or 3.
            payType = 3
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coin
    }

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.ic_arrow,WalletCoinFinishClickListener(this))

        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("我的渡币")
        findViewById<TitleBar>(R.id.title_bar)!!.right_text_view.text = "历史明细"
        findViewById<TitleBar>(R.id.title_bar)!!.right_text_view.textSize = 12f
        // The icon gets explicit 12dp bounds because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_lsmx)
        drawable?.setBounds(
            0,
            0,
            DensityUtil.dp2px(12f),
            DensityUtil.dp2px(12f)
        )
        findViewById<TitleBar>(R.id.title_bar)!!.right_text_view.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
        findViewById<TitleBar>(R.id.title_bar)!!.right_text_view.compoundDrawablePadding =
            DensityUtil.dp2px(5f)
        findViewById<TitleBar>(R.id.title_bar)!!.right_text_view.setOnClickListener(
            OpenCoinDetailClickListener
        )

        // Sets WeChat as the default method so the boxes and payType agree before any tap.
        selectPayType(1)

        findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            adapter = this@MyWalletCoinActivity.mAdapter
            // Three packages per row, with 20dp spacing supplied by the item decoration.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    DensityUtil.dp2px(20f),
                    DensityUtil.dp2px(20f)
                )
            )
        }
        this.mAdapter.setOnItemClickListener(WalletCoinItemClickListener(this))
        findViewById<ImageView>(R.id.iv_chater)!!.setOnClickListener(DutaChaterRouteListener)
        findViewById<ImageView>(R.id.iv_change_money)!!.setOnClickListener(
            WalletCoinChangeRouteListener
        )
        // Each pay method's label and its check box get separate listener objects. The WeChat
        // label's listener calls selectPayType(1).
        findViewById<ShapeCheckBox>(R.id.cb_pay_ye)!!
            .setOnClickListener(WalletCoinTabThreeAltListener(this))
        findViewById<TextView>(R.id.tv_pay_ye)!!
            .setOnClickListener(WalletCoinTabThreeListener(this))
        findViewById<TextView>(R.id.tv_pay_zfb)!!.setOnClickListener(
            WalletCoinTabTwoAltListener(this)
        )
        findViewById<ShapeCheckBox>(R.id.cb_pay_zfb)!!
            .setOnClickListener(WalletCoinTabTwoListener(this))
        findViewById<TextView>(R.id.tv_pay_wx)!!.setOnClickListener(
            WxPayClickListener(this)
        )
        findViewById<ShapeCheckBox>(R.id.cb_pay_wx)!!
            .setOnClickListener(WalletCoinTabOneListener(this))

        findViewById<ImageView>(R.id.iv_charge)!!.setOnClickListener(
            WalletCoinSubmitListener(this))

        // The three requests go out one after another, and nothing in this code makes one wait for
        // another's reply.
        loadCoinGoods()
        requestWalletInfo()
        loadAccountIndex()
    }

    internal fun submitCharge() {
        // A new PayManager is built for each charge, using the current payType and selectedGoodId.
        PayManager(this).payByType(payType, selectedGoodId)
    }

    private fun loadCoinGoods() {
        val request = GoodListRequest()
        request.goods_type = 6
        // GoodListCallback fills mAdapter from the reply and may preset selectedGoodId.
        sendRequest(request, GoodListCallback(this))
    }

    private fun loadAccountIndex() {
        // Uses AccountIndexCallback2 rather than AccountIndexCallback, because the latter takes a
        // MyWalletCoinChangeActivity.
        sendRequest(AccountIndexRequest(), AccountIndexCallback2(this))
    }

    override fun mainEvent(message: EventMessage?) {
        super.mainEvent(message)
        // Only a successful pay result triggers a reload. Other events and failed results go no
        // further than the base handler.
        if (message is PayResultEvent && message.result == PayResultEvent.RESULT_SUCCESS) {
            loadAccountIndex()
        }
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    private fun requestWalletInfo() {
        // Requests the ApiUrls.UserApi.userMy endpoint with an EmptyRequest;
        // RecruitEntranceCallback handles the reply.
        sendRequest(EmptyRequest(ApiUrls.UserApi.userMy), RecruitEntranceCallback(this))
    }
}
