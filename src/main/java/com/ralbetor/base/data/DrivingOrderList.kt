package com.ralbetor.base.data

/**订单列表*/
data class DrivingOrderList(val data: List<DrivingOrder>?): Head()
