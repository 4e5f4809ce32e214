package com.ralbetor.base.data

//订单时间线列表
data class OrderTimeLineList(val data: List<OrderTimeLine>?): Head()
