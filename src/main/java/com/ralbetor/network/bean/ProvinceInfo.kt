/*
 * Holds one province as parsed from JSON: id, name and numeric code, plus its list of CityInfo
 * entries. As the sample shows, each city repeats its parent province's name and code.
 */
package com.ralbetor.network.bean

data class ProvinceInfo(
    /**
     * id : 1
     * provinceName : 北京
     * provinceCode : 11
     * carCityList : [{"id":1,"provinceName":"北京","provinceCode":11,"cityName":"北京市","cityCode":110100},{"id":7,"provinceName":"北京","provinceCode":11,"cityName":"市辖区","cityCode":110101},{"id":29,"provinceName":"北京","provinceCode":11,"cityName":"市辖县","cityCode":110228},{"id":32,"provinceName":"北京","provinceCode":11,"cityName":"市辖县","cityCode":110229}]
     */
    val id: Int,
    val provinceName: String,
    val provinceCode: Int,
    val carCityList: List<CityInfo>
)
