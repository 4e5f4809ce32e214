// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) address modes.
package com.github.gzuliyujiang.wheelpicker.annotation

object AddressMode {
    /** 省、市两级 */
    const val PROVINCE_CITY = 1
}
