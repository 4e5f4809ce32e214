package com.ralbetor.community.bean

/**
 * 话题标签类型
 */
data class TopicTag(
    val id: Int = 0,
    val typeName: String?,
    val picture: String?,
    val createTime: String?,
    val updateTime: String?,
    val onlineFlag: Int,
    val deleted: Int
)
