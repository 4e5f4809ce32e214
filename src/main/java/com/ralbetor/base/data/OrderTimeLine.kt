package com.ralbetor.base.data

/**订单时间线*/
data class OrderTimeLine(val id: Int? = null, val type: Int? = null, val operationUser: String? = null, val createTime: String? = null,
                         val content: String? = null, val orderId: Int? = null)
