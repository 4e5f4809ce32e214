// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) province entry.
package com.github.gzuliyujiang.wheelpicker.entity

class ProvinceEntity {
    var name: String = ""
    var code: String = ""
    var cityList: List<CityEntity> = emptyList()
}
