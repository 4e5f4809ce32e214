@file:JvmName("PushHelperKt")

package com.ralbetor.push

/**消息类型-关注消息*/
const val MSG_TYPE_FOLLOW = "MSG_TYPE_FOLLOW"

/**消息类型-反馈异常*/
const val MSG_TYPE_FEEDBACK = "MSG_TYPE_FEEDBACK"

/**消息类型-系统消息*/
const val MSG_TYPE_SYSTEM = "MSG_TYPE_SYSTEM"
