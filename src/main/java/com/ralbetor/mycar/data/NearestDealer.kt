package com.ralbetor.mycar.data

/**
 * Every field defaults to null, so a no-argument instance is valid and callers must null-check
 * each field.
 */
data class NearestDealer(
    val id: String ? =null, //经销商ID
    val name: String ? =null, //公司名称
    val cityCode: String? =null,    // 城市编码
    val cityName: String? =null,    // 城市名称
    val provinceCode: String? =null, // 省份编码
    val phone: String ? =null, //联系方式
    val address: String ? =null, //地址
    val lat: Double ? =null, //纬度
    val lng: Double ? =null, //经度
    val type: String ? =null, //经销商类型
    val code: String ?=null //经销商编码
)
