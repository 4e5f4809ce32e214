package com.ralbetor.neomorauto.ui.profile.data

/**
 * Social counts stay null when absent, while order counts and total points default to zero.
 */
data class UserProfile(
    val concerns: Int?,//关注数
    val fensNum: Int?,//粉丝数
    val likeNum: Int?,//获赞数
    val releaseNum: Int?,//发布数
    val image: String?,//头像
    val nickName: String?,//昵称

    val unPayPointOrders: Int=0,//待付款订单
    val payPointOrders: Int=0,//待使用订单
    val deliverOrders: Int=0,//发货订单
    val unCommentOrders: Int=0,//待评价订单
    val totalCustomerPoint: Int=0,//总积分
)
