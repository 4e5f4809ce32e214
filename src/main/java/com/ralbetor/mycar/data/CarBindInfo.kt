package com.ralbetor.mycar.data

/**
 * Every field is nullable with a null default, so an instance can be built from partial data.
 */
data class CarBindInfo (
    val id : Long? = null,     //序号(唯一标识)
    val customerId : Int? = null,     //用户ID
    val seriesCode: String? = null, //车系ID
    val seriesName : String?= null, //车系名称
    val groupCode : String? = null,     //车型ID
    val groupName : String? = null,     //车型名称
    val vin   : String? = null,//车架号
    val materialCode: String? = null, //物料号
    val carNo: String? = null,     //车牌号码
    val img : String? = null,     //图片
    val deleted : Int? = null,     //是否删除

){

}
