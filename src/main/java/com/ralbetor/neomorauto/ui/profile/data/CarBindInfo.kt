/*
 * Holds one vehicle bound to a customer; every text field is nullable, and all but img default to
 * an empty string.
 */
package com.ralbetor.neomorauto.ui.profile.data

data class CarBindInfo(//绑定车数据
    val id: Long,
    val customerId: Int,
    val groupCode: String? = "",
    val groupName: String? = "",
    val vin: String? = "",
    val seriesName: String? = "",
    val materialCode: String? = "",
    val carNo: String? = "",
    val img: String?)
