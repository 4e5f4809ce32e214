// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) date value; month is 1-based.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

/**
 * Read-only here, while the library's DateEntity has setters.
 */
class DateEntity private constructor(val year: Int, val month: Int, val day: Int) {

    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)

        @JvmStatic
        fun today(): DateEntity {
            val calendar = Calendar.getInstance()
            return DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        }
    }
}
