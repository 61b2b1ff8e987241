package com.raldaro.activity.activity.partner

import android.app.Activity
import android.content.Context
import android.view.View
import app.util.ToastUtils
import cn.addapp.pickers.picker.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The time picker of the edit screen, on the app's DatePicker: ALL_FUTURE offers today to the end of next year. */
class TimePickerView(private val activity: Activity, private val type: Type) {
    enum class Type { ALL_FUTURE }

    private var listener: ((View?, Date) -> Unit)? = null

    fun setOnTimeSelectListener(listener: (View?, Date) -> Unit) {
        this.listener = listener
    }

    fun show() {
        val now = Calendar.getInstance()
        val picker = DatePicker(activity)
        picker.setRangeStart(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        picker.setRangeEnd(now.get(Calendar.YEAR) + 1, 12, 31)
        picker.setTitleText("选择时间")
        picker.setOnDatePickListener { year, month, day ->
            listener?.invoke(null, SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("$year-$month-$day")!!)
        }
        picker.show()
    }
}

/** Shows this text as a toast. */
fun String.showToast(context: Context) {
    ToastUtils.showToast(this)
}
