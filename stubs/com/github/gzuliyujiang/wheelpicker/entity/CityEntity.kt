// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) city entry.
package com.github.gzuliyujiang.wheelpicker.entity

class CityEntity {
    var name: String = ""
    var code: String = ""
}
