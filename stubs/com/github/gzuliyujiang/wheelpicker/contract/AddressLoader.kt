// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) address data loader contract.
package com.github.gzuliyujiang.wheelpicker.contract

interface AddressLoader {
    fun loadJson(receiver: AddressReceiver, parser: AddressParser)
}
