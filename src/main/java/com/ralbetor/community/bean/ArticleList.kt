/*
 * Wraps a nullable list of ArticleItem in a Head-derived response.
 */
package com.ralbetor.community.bean

import com.ralbetor.base.data.Head

data class ArticleList(
    val data: List<ArticleItem>?,
) : Head()
