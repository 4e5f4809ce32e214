// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) default address parser; loaders that hand over entities do not use it.
package com.github.gzuliyujiang.wheelpicker.utility

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser

class AddressJsonParser : AddressParser
