// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) date-time picker (seconds are 0).
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.view.View

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout

class DatimePicker(activity: Activity) : PickerDialog(activity) {
    val wheelLayout = DatimeWheelLayout(activity)
    private var listener: OnDatimePickedListener? = null

    fun setOnDatimePickedListener(listener: OnDatimePickedListener) {
        this.listener = listener
    }

    override fun contentView(): View = wheelLayout

    override fun onOk() {
        val date = wheelLayout.dateWheelLayout
        // The library's DatimePicker passes the second wheel's value here, while this stub passes
        // 0.
        listener?.onDatimePicked(
            date.selectedYear, date.selectedMonth, date.selectedDay,
            wheelLayout.hourWheel.value, wheelLayout.minuteWheel.value, 0
        )
    }
}
