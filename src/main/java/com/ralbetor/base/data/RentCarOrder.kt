package com.ralbetor.base.data

/**租车订单*/
data class RentCarOrder(val id: String?, val memberId: Int?, val serialNum: String?, val carPicture: String?, val city: String?,
                        val carType: String?, val storeName: String?, val startTime: String?, val endTime: String?, val useDay: Int?,
                        val money: Int, val createTime: String?, val status: String?)
