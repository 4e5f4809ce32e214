/*
 * Holds one service booking as ServiceRecordAdapter displays it. Among its strings only
 * contactPhone is non-null, and type 1 selects the repair layout.
 */
package com.ralbetor.mycar.ui.service.data

data class ServiceItem(
    val id: Long,
    val bookingNo: String?,
    val vin: String?,
    val mileage: String?,
    val dealerCode: String?,
    val dealerName: String?,
    val contact: String?,
    val contactPhone: String,
    val faultDescription: String?,
    val bookingTime: String?,
    val outPlace: String?,
    val customerId: Int,
    val type: Int,
    val createTime: String?
)
