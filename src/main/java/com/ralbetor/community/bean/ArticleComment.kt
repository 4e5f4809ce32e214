/*
 * Holds one page of comments together with record and page totals.
 */
package com.ralbetor.community.bean

data class ArticleComment(
    val data: List<CommentItem>?,
    val recordsTotal: Int,
    val recordsFiltered: Int,
    val totalPage: Int
)
