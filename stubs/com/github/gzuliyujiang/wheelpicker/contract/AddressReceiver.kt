// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) address data receiver.
package com.github.gzuliyujiang.wheelpicker.contract

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

fun interface AddressReceiver {
    fun onAddressReceived(data: List<ProvinceEntity>)
}
