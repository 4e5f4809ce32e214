package com.ralbetor.neomorauto.ui.notifications.data

/**记录*/
data class CommunityNotification(
    val total: Int,//总数
    val rows: List<FollowNotification>,//记录
    val code: Int,//status码
    val msg: String,//状态码描述
)
