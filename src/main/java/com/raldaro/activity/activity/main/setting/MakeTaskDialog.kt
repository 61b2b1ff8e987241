/*
 * Shows a seven-day sign-in dialog. The companion show() stores the sign-in data and callback on a
 * new instance before showing it, and onDialogCreated then fills one reward label and one icon per
 * day from that data. If the fragment is recreated without those fields, it dismisses itself at
 * once. The sign-in image passes its clicks to MakeTaskDialogActionListener with this dialog, and
 * startSign() starts a UserSignRequest through the base class with TaskSignCallback2 holding this
 * dialog.
 */
package com.raldaro.activity.activity.main.setting

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.util.DensityUtil
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.network.reqeust.UserSignRequest
import com.raldaro.activity.network.response.TaskListResponse
import com.raldaro.activity.widget.VariableColorTextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView

class MakeTaskDialog : RootDialogFragment() {
    /**
     * Set only through show(), and onDialogCreated checks it with isInitialized before filling any
     * view.
     */
    internal lateinit var mData: TaskListResponse.Data.SignInData
    internal lateinit var onSign: (Int) -> Unit
    /**
     * Filled in day order, so index 0 is the first day. mData.data is read by the same index, so
     * it must hold no more than seven entries.
     */
    private val dayLayouts = mutableListOf<ShapeLinearLayout>()
    private val dayTexts = mutableListOf<ShapeTextView>()

    companion object {
        // The fields are assigned before show() so they are ready when the dialog is created.
        fun show(fm: FragmentManager, data: TaskListResponse.Data.SignInData, onSign: (Int) -> Unit) {
            MakeTaskDialog().apply {
                this.mData = data
                this.onSign = onSign
                // The tag is the simple name of the companion class, not of the dialog.
                show(fm, Companion::class.java.simpleName)
            }
        }
    }

    override fun layoutId() = com.raldaro.activity.R.layout.dialog_make_task

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // 系统重建的弹窗没有签到数据和回调
        if (!::mData.isInitialized) {
            // The state-loss variant avoids the exception a plain dismiss throws once the host
            // state has been saved.
            dismissAllowingStateLoss()
            return
        }

        dialog?.apply {
            dayLayouts.add(findViewById(com.raldaro.activity.R.id.ll_01)!!)
            dayLayouts.add(findViewById(com.raldaro.activity.R.id.ll_02)!!)
            dayLayouts.add(findViewById(com.raldaro.activity.R.id.ll_03)!!)
            dayLayouts.add(findViewById(com.raldaro.activity.R.id.ll_04)!!)
            dayLayouts.add(findViewById(com.raldaro.activity.R.id.ll_05)!!)
            dayLayouts.add(findViewById(com.raldaro.activity.R.id.ll_06)!!)
            dayLayouts.add(findViewById(com.raldaro.activity.R.id.ll_07)!!)

            dayTexts.add(findViewById<ShapeTextView>(com.raldaro.activity.R.id.tv_sign1)!!)
            dayTexts.add(findViewById<ShapeTextView>(com.raldaro.activity.R.id.tv_sign2)!!)
            dayTexts.add(findViewById<ShapeTextView>(com.raldaro.activity.R.id.tv_sign3)!!)
            dayTexts.add(findViewById<ShapeTextView>(com.raldaro.activity.R.id.tv_sign4)!!)
            dayTexts.add(findViewById<ShapeTextView>(com.raldaro.activity.R.id.tv_sign5)!!)
            dayTexts.add(findViewById<ShapeTextView>(com.raldaro.activity.R.id.tv_sign6)!!)
            dayTexts.add(findViewById<ShapeTextView>(com.raldaro.activity.R.id.tv_sign7)!!)

            mData.data.forEachIndexed { index, data ->
                dayTexts[index].text = "+${data.reward_num}"
                // Only a sign_in of exactly 1 marks the day as signed and selected. Any other
                // value shows the gift icon.
                val imageId = if (data.sign_in == 1) {
                    dayLayouts[index].isSelected = true
                    R.drawable.ic_db_sign
                } else {
                    dayLayouts[index].isSelected = false
                    R.drawable.gift_db_bi2
                }
                val drawable = ContextCompat.getDrawable(this.context, imageId)
                // setCompoundDrawables draws with the drawable's own bounds, so without this 17dp
                // square the icon would have empty bounds. If getDrawable returns null, the label
                // gets no icon.
                drawable?.setBounds(
                    0,
                    0,
                    DensityUtil.dp2px(17f),
                    DensityUtil.dp2px(17f)
                )
                // 设置图标到文本下方
                dayTexts[index].setCompoundDrawables(null, null, null, drawable)
            }

            // 跳转答题按钮
            findViewById<TextView>(com.raldaro.activity.R.id.skip_task)!!.setOnClickListener(
                MakeTaskRouteListener
            )

            // 签到按钮
            findViewById<ImageView>(com.raldaro.activity.R.id.iv_signin)!!.let {
                it.setOnClickListener(
                    MakeTaskDialogActionListener(this@MakeTaskDialog)
                )
            }

            // 大标题
            findViewById<VariableColorTextView>(com.raldaro.activity.R.id.signin_day)!!.let { target ->
                target.text = "已经连续签到${mData.last_days}日~"
                // With a last_days of 5, the title contains 5 and that number is drawn in the
                // given red.
                target.highlightText(mData.last_days.toString(), Color.parseColor("#FFF52121"))
            }

            // 关闭按钮
            findViewById<ImageView>(com.raldaro.activity.R.id.iv_close)!!.setOnClickListener(
                MakeTaskDialogDismissListener(this@MakeTaskDialog)
            )

            // 设置对话框样式等
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        // 设置对话框的尺寸和位置
        dialog?.window?.let { window ->
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // Assigning the attributes back is what makes the window apply the new width,
                // height and gravity.
                window.attributes = this
            }
        }
    }

    // 开始签到
    internal fun startSign() {
        // The request runs through the base class's startTask, and the callback receives this
        // dialog.
        startTask(UserSignRequest(), TaskSignCallback2(this))
    }
}
