/*
 * Vehicle status record whose nine nullable fields have no defaults, so each must be passed.
 */
package com.ralbetor.mycar.data

data class CarControl(
    val customerId: String?,
    val buslic: String?,
    val vin: String?,
    val gathertime: String?,
    val lng: Double?,
    val lat: Double?,
    val soc: Int?,
    val address: String?,
    val img: String?
)
