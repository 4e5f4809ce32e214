package com.ralbetor.base.data

/**订单*/
data class DrivingOrder(val id: String?, val intentionModel: String?, val provinceCode:String?, val cityCode:String?, val dealerCode:String?,
                        val dealerName:String?, val customerName:String?, val phone:String?, val createTime:String?, val customerId:Int,
                        val orderNo:String?, val cartypeId: String?, val carModelImg: String?)
