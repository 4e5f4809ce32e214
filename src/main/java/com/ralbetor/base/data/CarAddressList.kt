/*
 * Pairs a nullable list of CarAddressItem entries with the Head superclass.
 */
package com.ralbetor.base.data

data class CarAddressList(val data: List<CarAddressItem>?):Head()
