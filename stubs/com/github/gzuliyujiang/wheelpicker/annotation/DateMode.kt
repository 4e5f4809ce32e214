// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) date modes.
package com.github.gzuliyujiang.wheelpicker.annotation

object DateMode {
    /** 年、月、日三个滚轮 */
    const val YEAR_MONTH_DAY = 0
}
