package com.ralbetor.neomorauto.ui.notifications.data

/**关注的个人用户消息*/
data class FollowNotification(
    val searchValue: String?,//搜索值
    val createBy: String?,//创建者
    val createTime: String?,//创建时间
    val updateBy: String?,//更新者
    val updateTime: String?,//更新时间
    val storeName: String?,//门店名称
    val remark: String?,//备注
    val id: Int,//编号，关注主键id
    val followId: Int,//被关注人id
    val memberName: String?,//	被关注人名称
    val image: String?,//会员头像
)
