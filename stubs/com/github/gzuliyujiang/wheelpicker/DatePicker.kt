// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) date picker.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.view.View

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

class DatePicker(activity: Activity) : PickerDialog(activity) {
    val wheelLayout = DateWheelLayout(activity)
    private var listener: OnDatePickedListener? = null

    fun setOnDatePickedListener(listener: OnDatePickedListener) {
        this.listener = listener
    }

    override fun contentView(): View = wheelLayout

    override fun onOk() {
        listener?.onDatePicked(wheelLayout.selectedYear, wheelLayout.selectedMonth, wheelLayout.selectedDay)
    }
}
