/*
 * Pairs a nullable list of CarTypeItem entries with the Head superclass.
 */
package com.ralbetor.base.data

data class CarTypeList(val data:List<CarTypeItem>?):Head()
