/*
 * A bottom-anchored dialog for buying coins. show() sets two display flags, and onDialogCreated
 * then lays out the window, binds the goods grid and the payment-type toggles, and starts the
 * goods and balance requests. The chosen payment type lives in payType, changed only through
 * selectPayType. The dialog hands itself to its click listeners and request callbacks, which reach
 * the internal adapter, coinCount and tvCoin. invokePay passes payType and coinCount to
 * PayManager, and a successful PayResultEvent reloads the balance.
 */
package com.raldaro.activity.activity.wallet

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.subscriber.EventMessage
import app.util.DensityUtil
import com.business.base.RootDialogFragment
import com.business.navigation.Router
import app.route.params.RouteParams
import com.raldaro.activity.R
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.reqeust.GoodListRequest
import com.raldaro.activity.pay.PayManager
import com.raldaro.activity.pay.PayResultEvent
import com.raldaro.activity.widget.GridSpacingItemDecoration
import com.hjq.shape.view.ShapeCheckBox

class DuCoinChargeDialog : RootDialogFragment() {

    /**
     * Built lazily on first access, which happens when the grid is bound in onDialogCreated.
     */
    internal val adapter by lazy { MyWalletCoinDialogAdapter() }
    /**
     * Holds only 1, 2 or 3, and starts at 1 to match the selectPayType(1) call made while the
     * dialog is built.
     */
    private var payType = 1
    /**
     * Stays 0 until something outside this class sets it, and is passed unchanged to payByType.
     */
    internal var coinCount = 0

    /**
     * Set by show() after construction and read once in onDialogCreated, so later changes have no
     * effect on a built dialog.
     */
    private var showBalanceHint = true
    private var hideVip = true

    /**
     * These three are assigned only in onDialogCreated, so calling selectPayType before that
     * throws for an uninitialized lateinit.
     */
    private lateinit var cbWx: ShapeCheckBox

    private lateinit var cbZfb: ShapeCheckBox

    private lateinit var cbYe: ShapeCheckBox

    internal lateinit var tvCoin: TextView

    companion object {
        fun show(fm: FragmentManager, showBalanceHint: Boolean, hideVip: Boolean) {
            val dialog = DuCoinChargeDialog()
            dialog.showBalanceHint = showBalanceHint//是否显示余额
            dialog.hideVip = hideVip//是否隐藏VIP
            dialog.show(fm, DuCoinChargeDialog::class.java.simpleName)

        }
    }

    override fun layoutId(): Int = R.layout.dialog_ducoin_charge

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // Reassigning attributes applies the full width, content height and bottom gravity to the
        // window.
        dialog?.window?.apply {
            val lp: WindowManager.LayoutParams = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
        }

        // Everything in this block is skipped when the dialog is null, yet the item listener and
        // both requests below still run.
        dialog?.let {
            // Three columns with 20dp of spacing both ways.
            it.findViewById<RecyclerView>(R.id.iv_goods)!!.apply {
                adapter = this@DuCoinChargeDialog.adapter
                layoutManager = GridLayoutManager(this.context, 3)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        DensityUtil.dp2px(20f), DensityUtil.dp2px(20f)
                    )
                )
            }

            cbWx = it.findViewById(R.id.cb_pay_wx)!!
            cbZfb = it.findViewById(R.id.cb_pay_zfb)!!
            cbYe = it.findViewById(R.id.cb_pay_ye)!!

            // Each checkbox and its label call selectPayType with the same number, so tapping
            // either selects the type.
            cbWx.setOnClickListener {
                selectPayType(1)
            }

            cbZfb.setOnClickListener {
                selectPayType(2)
            }

            cbYe.setOnClickListener {
                selectPayType(3)
            }

            it.findViewById<TextView>(R.id.tv_pay_wx)!!.setOnClickListener {
                selectPayType(1)
            }

            it.findViewById<TextView>(R.id.tv_pay_zfb)!!.setOnClickListener {
                selectPayType(2)
            }

            it.findViewById<TextView>(R.id.tv_pay_ye)!!.setOnClickListener {
                selectPayType(3)
            }

            it.findViewById<TextView>(R.id.iv_vip)!!.setOnClickListener {
                // VIP rules: shown on the app's VIP page (no web address for them in the app)
                Router.navigate(RouteParams("/RouterPathConstants/VipNewActivity"))
            }

            it.findViewById<TextView>(R.id.tv_charge_now)!!.setOnClickListener(ChargeDialogSubmitListener(this))


            // Must run after the three checkboxes are assigned above, or it throws.
            this.selectPayType(1)


            if (showBalanceHint) {
                it.findViewById<ImageView>(R.id.iv_yebz)!!
                    .setImageResource(R.drawable.charge_my_du_coin)
            }

            // Hides both the VIP button and its tag, so the VIP page link is not shown.
            if (hideVip) {
                it.findViewById<TextView>(R.id.iv_vip)!!.setVisibility(View.GONE)
                it.findViewById<ImageView>(R.id.iv_tag)!!.setVisibility(View.GONE)
            }

            tvCoin = it.findViewById(R.id.tv_coin_use)!!

            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
        adapter.setOnItemClickListener(DuCoinChargeItemClickListener(this))
        loadGoods()
        loadBalance()
    }



    private fun loadBalance() {
        startTask(EmptyRequest(ApiUrls.UserApi.userMy), UserInfoCallback(this))
    }


    fun loadGoods() {
        val request = GoodListRequest()
        request.goods_type = 6
        startTask(request, GoodListCallback2(this))
    }

    /**
     * Any value other than 1 or 2 selects type 3. For example, selectPayType(0) marks the third
     * box and sets payType to 3. It uses isSelected, so exactly one box is marked.
     */
    fun selectPayType(type: Int) {
        if (type == 1) {
            cbWx.isSelected = true
            cbYe.isSelected = false
            cbZfb.isSelected = false
            payType = 1
        } else if (type == 2) {
            cbWx.isSelected = false
            cbYe.isSelected = false
            cbZfb.isSelected = true
            payType = 2
        } else {
            cbWx.isSelected = false
            cbYe.isSelected = true
            cbZfb.isSelected = false
            payType = 3
        }
    }

    internal fun invokePay() {
        PayManager(activity).payByType(payType, coinCount)
    }

    override fun mainEvent(eventMessage: EventMessage?) {
        super.mainEvent(eventMessage)
        // Only a success result refreshes the balance. Other results and other events are ignored
        // here.
        if (eventMessage is PayResultEvent) {//支付
            if (eventMessage.result == PayResultEvent.RESULT_SUCCESS) {
                loadBalance()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
