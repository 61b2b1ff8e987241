/*
 * A full-screen dialog, anchored at the bottom, for sending a gift to one user. It loads the gift
 * list when created, lets the user pick a quantity from a popup, and posts a send request. show()
 * must set toUserId and onSendSucc before the fragment is shown, because onDialogCreated binds the
 * views and then calls getData(false). Network results go to callback objects that are given this
 * dialog. A pay result of 1 triggers a reload with coinOnly set to true.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.event.subscriber.EventMessage
import app.network.HttpClientFactory
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.network.reqeust.GetGiftListRequest
import com.raldaro.activity.network.reqeust.SendGiftRequest
import com.raldaro.activity.network.response.GetGiftListResponse
import com.raldaro.activity.pay.PayResultEvent
import com.raldaro.activity.widget.SafePopupWindow
import me.jessyan.autosize.utils.AutoSizeUtils

class GiftPanelDialog : RootDialogFragment() {
    /**
     * The recipient's id, copied into SendGiftRequest.to_uid. It stays 0 unless show() assigns it.
     */
    internal var toUserId = 0

    internal lateinit var onSendSucc: (String, String) -> Unit

    internal lateinit var vpGift: ViewPager

    internal lateinit var ivSend: ImageView

    internal lateinit var tvSendNum: TextView

    internal lateinit var balance: TextView

    private lateinit var tvRecharge: TextView

    /**
     * sendGift reads gift_id from here, so this must be assigned before the send button is tapped,
     * or the lateinit read throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentGift: GetGiftListResponse.Data.GoodsData

    /**
     * A new popup is created on each showNumPopup call. Until the first call it is unset, which
     * the fl_other click handler catches.
     */
    internal lateinit var giftNumPop: SafePopupWindow

    /**
     * Defaults to 1 and is replaced by the num of the row picked in the quantity popup.
     */
    internal var quantity = 1

    // Whether the views / callback set up in onDialogCreated and show() are there yet
    internal val hasGiftPager: Boolean
        get() = this::vpGift.isInitialized

    internal val hasSendButton: Boolean
        get() = this::ivSend.isInitialized

    internal val hasSendCallback: Boolean
        get() = this::onSendSucc.isInitialized

    override fun layoutId(): Int {
        return R.layout.dialog_gift_panel
    }

    /**
     * Only a PayResultEvent whose result is 1 is acted on. Other results and other events are
     * ignored after the base class handles them.
     */
    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        if (event is PayResultEvent) {
            when (event.result) {
                1 -> {
                    getData(true)
                }
            }
        }
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // Both window dimensions are set to MATCH_PARENT with bottom gravity. The attributes are
        // written back, because changing the copy alone has no effect.
        dialog?.window?.let {
            val wlp = it.attributes
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.BOTTOM
            it.attributes = wlp
        }

        dialog?.run {
            // Each !! turns a view id missing from the layout into a NullPointerException at this
            // point.
            tvRecharge = findViewById(R.id.tv_recharge)!!
            vpGift = findViewById(R.id.vp_gift)!!
            tvSendNum = findViewById(R.id.tv_send_unm)!!
            ivSend = findViewById(R.id.iv_send)!!
            balance = findViewById(R.id.tv_balance)!!

            // A tap here first closes an open quantity popup. Only when no popup is open does it
            // dismiss the whole dialog.
            findViewById<FrameLayout>(R.id.fl_other)!!.setOnClickListener {
                try {
                    if (giftNumPop.isShowing) {
                        giftNumPop.dismiss()
                    } else {
                        this@GiftPanelDialog.dismiss()
                    }
                } catch (e: UninitializedPropertyAccessException) {
                    // the number popup has not been created yet
                    this@GiftPanelDialog.dismiss()
                }
            }

            ivSend.setOnClickListener {
                sendGift()
            }

            tvRecharge.setOnClickListener(GiftPanelRechargeClickListener(this@GiftPanelDialog))
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        // This runs after every view is bound, so the list callback can fill vpGift, balance and
        // the other views.
        getData(false)
    }

    /**
     * The request is built from toUserId, currentGift.gift_id and quantity. For example, picking
     * 10 in the popup sends quantity 10. UserPermissionCallback handles the reply.
     */
    fun sendGift() {
        val params = SendGiftRequest().also {
            it.to_uid = toUserId
            it.gift_id = currentGift.gift_id
            it.quantity = quantity
        }
        HttpClientFactory.request(params, UserPermissionCallback(this))
    }

    fun getData(coinOnly: Boolean) {
        HttpClientFactory.request(GetGiftListRequest(), GiftListCallback(this, coinOnly))
    }

    /**
     * Height is rows × 40dp + 30dp: 4 rows give 190dp, converted to px. Width is fixed at 113dp.
     * The false argument makes the popup non-focusable.
     */
    internal fun showNumPopup(list: List<GetGiftListResponse.Data.NumData>, anchor: View) {
        val height = list.size * AutoSizeUtils.dp2px(context, 40f) + AutoSizeUtils.dp2px(context, 30f)
        val width = AutoSizeUtils.dp2px(context, 113f)
        val view = LayoutInflater.from(context).inflate(R.layout.pop_gift, null, false)
        giftNumPop = SafePopupWindow(view, width, height, false)

        view.findViewById<RecyclerView>(R.id.iv_list)!!.apply {
            val adapter = GiftPanelNumListAdapter()
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(context)
            adapter.setList(list)
            // A click closes the popup, stores the row's num as the send quantity, and shows that
            // number in tvSendNum.
            adapter.setOnItemClickListener { _, _, position ->
                giftNumPop.dismiss()
                quantity = list[position].num
                tvSendNum.text = (list[position].num).toString()
            }
        }
        giftNumPop.isOutsideTouchable = true

        val location = IntArray(2).apply {
            anchor.getLocationOnScreen(this)
        }
        // The popup is drawn at the anchor's left edge with y = anchor top − popup height − anchor
        // height. An anchor at y 1500 with height 100 and a 400px popup gives y 1000, so the popup
        // ends 100px above the anchor.
        giftNumPop.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            location[0],
            location[1] - giftNumPop.height - anchor.height
        )
    }

    companion object {
        /**
         * The fields are set before show() so they are ready when onDialogCreated runs. The tag is
         * the simple name of the Companion class.
         */
        fun show(
            fm: FragmentManager,
            userId: Int,
            sendSucc: (String, String) -> Unit
        ) {
            val dialog = GiftPanelDialog()
            dialog.toUserId = userId
            dialog.onSendSucc = sendSucc
            dialog.show(fm, Companion::class.java.simpleName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
