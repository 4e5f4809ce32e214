// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) date and time wheels, on NumberPickers.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker

import java.util.Calendar

/**
 * Date wheels followed by hour (0-23) and minute wheels, starting at the current time.
 */
class DatimeWheelLayout(context: Context) : LinearLayout(context) {
    val dateWheelLayout = DateWheelLayout(context)
    val hourWheel = NumberPicker(context)
    val minuteWheel = NumberPicker(context)
    private var timeResetWhenLinkage = true

    init {
        orientation = HORIZONTAL
        addView(dateWheelLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f))
        val now = Calendar.getInstance()
        hourWheel.minValue = 0
        hourWheel.maxValue = 23
        hourWheel.value = now.get(Calendar.HOUR_OF_DAY)
        minuteWheel.minValue = 0
        minuteWheel.maxValue = 59
        minuteWheel.value = now.get(Calendar.MINUTE)
        hourWheel.setOnValueChangedListener { _, _, _ -> if (timeResetWhenLinkage) minuteWheel.value = 0 }
        addView(hourWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minuteWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setResetWhenLinkage(dateResetWhenLinkage: Boolean, timeResetWhenLinkage: Boolean) {
        dateWheelLayout.setResetWhenLinkage(dateResetWhenLinkage)
        this.timeResetWhenLinkage = timeResetWhenLinkage
    }
}
