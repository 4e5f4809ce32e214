/*
 * Immutable record of one address entry, with optional phone, code and latitude/longitude
 * coordinates.
 */
package com.ralbetor.base.data

data class CarAddressItem(
    val id: Long,
    val name: String?,
    val cityCode: Int,
    val phone: String?,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    val type: Int,
    val code: String?
)
