/*
 * Models one car purchase order as an immutable data class with value equality.
 */
package com.ralbetor.base.data

/**
 * All String fields are nullable. num, deposit, both licence codes, customerId and cartypeId are
 * non-null numbers, while status is a nullable Int.
 */
data class BuyCarOrder(
    val id: String?,
    val orderNo: String?,
    val customerName: String?,
    val phone: String?,
    val certNo: String?,
    val brandCode: String?,
    val brandName: String?,
    val seriesCode: String?,
    val seriesName: String?,
    val modelCode: String?,
    val materialCode: String?,
    val modelName: String?,
    val num: Int,
    val deposit: Float,
    val licensedProvinceName: String?,
    val licensedProvinceCode: Int,
    val licensedCityName: String?,
    val licensedCityCode: Int,
    val status: Int?,
    val dealerCode: String?,
    val dealerName: String?,
    val createTime: String?,
    val payTime: String?,
    val customerId: Int,
    val cartypeId: Long,
    val carModelImg: String?
)
