/*
 * Holds one feedback entry; its content, reply, image and creation time may be null.
 */
package com.ralbetor.mycar.ui.feedback.data

data class FeedbackItem(
    val id: Long,
    val content: String?,
    val status: Int,
    val reply: String?,
    val customerId: Int,
    val img: String?,
    val createTime: String?
)
