/*
 * Carries a nullable list of BuyCarOrder values and extends Head.
 */
package com.ralbetor.base.data

data class BuyCarOrderList(
    val data: List<BuyCarOrder>?
) : Head()
