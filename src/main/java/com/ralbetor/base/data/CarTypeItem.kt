/*
 * Immutable record of one car model's brand, series, model, image, deposit and descriptive text
 * fields.
 */
package com.ralbetor.base.data

/**
 * Every parameter has a default: nullable strings start as empty strings and the two Int fields as
 * zero, so any subset can be passed.
 */
data class CarTypeItem(
    val id :String?  = "",
    val brandCode:String?  = "",
    val brandName:String?  = "",
    val seriesCode :String?  = "",
    val seriesName :String?  = "",
    val modelCode:String?  = "",
    val modelName:String?  = "",
    val storeAddress:String?  = "",
    val modelImg:String?  = "",
    val brandImg:String?  = "",
    val deposit:String?  = "",
    val introduction:String?  = "",
    val parameter:String?  = "",
    val notice:String?  = "",
    val testDriving:Int  = 0,
    val sort:String?  = "",
    val onsaleStatus:Int  = 0
)
