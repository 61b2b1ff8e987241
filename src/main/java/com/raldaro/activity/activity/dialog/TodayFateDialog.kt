/*
 * Shows up to six recommended users from a TodaFateResponse in a centred three-column grid that
 * back presses and outside taps cannot close. show() creates the dialog and stores the response,
 * which onDialogCreated later reads to fill the adapter. Each item carries an isGone flag, and
 * collectVisibleUids gathers the uids of items whose flag is false. The companion gives outside
 * code access to the adapter and to those uids. Dismissal posts a DismissEvent.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.network.response.TodaFateResponse
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class TodayFateDialog : RootDialogFragment() {

    /**
     * Set only by show() before the dialog is shown; if it is null, the grid stays empty.
     */
    private var fateResponse: TodaFateResponse? = null
    override fun layoutId() = R.layout.dialog_today_fate
    override fun eventName() = "1404"

    private val adapter by lazy { TodayFateRvAdapter() }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the uids of items whose isGone is false, in adapter order; these are the items drawn
     * with the check mark and border.
     */
    private fun collectVisibleUids(): List<Int> {
        val ids = mutableListOf<Int>()
        adapter.data.forEach { item ->
            if (item.isGone == false) {
                ids.add(item.uid)
            }
        }
        return ids
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        dialog.window?.apply {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
            setGravity(Gravity.CENTER)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@TodayFateDialog.adapter
        }
        dialog.findViewById<QMUIRoundButton>(R.id.btn_hi)!!.setOnClickListener(TodayFateSayHiClickListener(this))
        dialog.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(TodayFateCloseClickListener(this))

        // Keeps only the first six entries: a list of 10 fills cut with items 0 to 5, and a null
        // response or list gives an empty list.
        var index = 0
        val mList = fateResponse?.data?.list
        val cut = mutableListOf<TodaFateResponse.Data.MyList>()
        mList?.forEach {
            if (index < 6) cut.add(it)
            index++
        }
        adapter.setList(cut)
        adapter.setOnItemClickListener(TodayFateItemClickListener(this))

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendEvent(DismissEvent())
    }

    companion object {
        fun getAdapter(dialog: TodayFateDialog) = dialog.adapter
        fun getVisibleUids(dialog: TodayFateDialog) = dialog.collectVisibleUids()
        fun show(fm: FragmentManager, data: TodaFateResponse) {
            val dialog = TodayFateDialog()
            dialog.fateResponse = data
            dialog.show(fm, TodayFateDialog::class.simpleName)
        }
    }
}
