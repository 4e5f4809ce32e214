// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) pick listeners; months are 1-based.
package com.github.gzuliyujiang.wheelpicker.contract

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

fun interface OnDatePickedListener {
    fun onDatePicked(year: Int, month: Int, day: Int)
}

fun interface OnDatimePickedListener {
    fun onDatimePicked(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int)
}

fun interface OnAddressPickedListener {
    fun onAddressPicked(province: ProvinceEntity, city: CityEntity?, county: CountyEntity?)
}
