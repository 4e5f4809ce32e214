package com.ralbetor.neomorauto.ui.profile.data

// 时间轴状态
data class TimeLineModel(
 var message: String,
 var date: String,
 var status: OrderStatus
)
