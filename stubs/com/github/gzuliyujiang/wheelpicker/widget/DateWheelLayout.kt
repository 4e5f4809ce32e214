// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) year-month-day wheels, on NumberPickers.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

import java.util.Calendar

/**
 * Year, month and day wheels kept inside the range; a changed wheel limits the ones below it, and
 * with resetWhenLinkage also puts them back to their first value.
 */
class DateWheelLayout(context: Context) : LinearLayout(context) {
    val yearWheel = NumberPicker(context)
    val monthWheel = NumberPicker(context)
    val dayWheel = NumberPicker(context)
    private var start = DateEntity.today()
    private var end = DateEntity.today().let { DateEntity.target(it.year + 10, it.month, it.day) }
    private var resetWhenLinkage = true

    val selectedYear get() = yearWheel.value
    val selectedMonth get() = monthWheel.value
    val selectedDay get() = dayWheel.value

    init {
        orientation = HORIZONTAL
        for (wheel in listOf(yearWheel, monthWheel, dayWheel)) {
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        yearWheel.setOnValueChangedListener { _, _, _ ->
            linkMonth(resetWhenLinkage)
            linkDay(resetWhenLinkage)
        }
        monthWheel.setOnValueChangedListener { _, _, _ -> linkDay(resetWhenLinkage) }
        setRange(start, end)
    }

    fun setResetWhenLinkage(reset: Boolean) {
        resetWhenLinkage = reset
    }

    /** Only YEAR_MONTH_DAY is known: all three wheels show. */
    fun setDateMode(mode: Int) {
    }

    /** Sets the range and selects today, or the nearest end of the range. */
    fun setRange(start: DateEntity, end: DateEntity) {
        this.start = start
        this.end = end
        val today = DateEntity.today()
        val initial = when {
            key(today) < key(start) -> start
            key(today) > key(end) -> end
            else -> today
        }
        bound(yearWheel, start.year, end.year, initial.year)
        linkMonth(false)
        monthWheel.value = initial.month
        linkDay(false)
        dayWheel.value = initial.day
    }

    private fun key(date: DateEntity) = date.year * 10000 + date.month * 100 + date.day

    private fun linkMonth(reset: Boolean) {
        val year = yearWheel.value
        val min = if (year == start.year) start.month else 1
        bound(monthWheel, min, if (year == end.year) end.month else 12, if (reset) min else monthWheel.value)
    }

    private fun linkDay(reset: Boolean) {
        val year = yearWheel.value
        val month = monthWheel.value
        val days = Calendar.getInstance().run {
            clear()
            set(year, month - 1, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val min = if (year == start.year && month == start.month) start.day else 1
        val max = if (year == end.year && month == end.month) end.day else days
        bound(dayWheel, min, max, if (reset) min else dayWheel.value)
    }

    private fun bound(wheel: NumberPicker, min: Int, max: Int, value: Int) {
        wheel.minValue = 0
        wheel.maxValue = max
        wheel.minValue = min
        wheel.value = value.coerceIn(min, max)
    }
}
