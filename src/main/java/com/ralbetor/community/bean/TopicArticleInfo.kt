/*
 * Paged article list; unlike BrandInfo, its data list is declared non-null.
 */
package com.ralbetor.community.bean

data class TopicArticleInfo(val data: List<ArticleItem>, val recordsTotal: Int, val recordsFiltered: Int, val totalPage: Int)
