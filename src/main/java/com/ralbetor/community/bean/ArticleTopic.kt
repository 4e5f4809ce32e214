/*
 * Wraps a nullable list of TopicTag in a Head-derived response.
 */
package com.ralbetor.community.bean

import com.ralbetor.base.data.Head

data class ArticleTopic(
    val data: List<TopicTag>?,
) : Head()
