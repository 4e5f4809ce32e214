package com.ralbetor.neomorauto.ui.notifications.data

/**系统消息*/
data class SystemNotification(
    val searchValue: String?,//搜索值
    val createBy: String?,//创建者
    val createTime: String?,//创建时间
    val updateBy: String?,//更新者
    val updateTime: String?,//更新时间
    val storeName: String?,//门店名称
    val remark: String?,//备注
    val noticeId: Int,//公告ID
    val noticeTitle: String?,//公告标题
    val noticeType: Int,//公告类型
    val noticeContent: String?,//公告内容
    val storeId: String?,//门店id
    val status: Int,//公告状态
)
