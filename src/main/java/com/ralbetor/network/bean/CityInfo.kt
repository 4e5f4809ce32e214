package com.ralbetor.network.bean

/**
 * The reflective adapter matches JSON keys to these property names, and a missing non-null key
 * fails the parse.
 */
data class CityInfo(
    /**
     * id : 1
     * provinceName : 北京
     * provinceCode : 11
     * cityName : 北京市
     * cityCode : 110100
     */
    val id: Int,
    val provinceName: String,
    val provinceCode: Int,
    val cityName: String,
    val cityCode: Int
)
