/*
 * Holds a nullable list of RentCarOrder records on top of Head.
 */
package com.ralbetor.base.data

data class RentOrderList(val data : List<RentCarOrder>?) : Head()
