/*
 * Holds a customer's certification record; carNo and certNo are nullable and default to an empty
 * string.
 */
package com.ralbetor.neomorauto.ui.profile.data

data class CertInfo(//认证数据
    val customerId: Int,
    val carNo: String? = "",
    val certNo: String? = ""
)
