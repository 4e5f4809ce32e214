// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) address text parser contract.
package com.github.gzuliyujiang.wheelpicker.contract

/**
 * Declares no method here; the library's parser turns the loaded text into province entries.
 */
interface AddressParser
