/*
 * Immutable comment record whose five string properties, including both timestamps, may be null.
 */
package com.ralbetor.community.bean

data class CommentItem(val nickname: String?, val image: String?, val replyContent: String?, val createTime: String?, val commentTime: String?)
