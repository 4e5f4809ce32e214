/*
 * Extends Head with a nullable list of TopicItem values held in data.
 */
package com.ralbetor.community.bean

import com.ralbetor.base.data.Head

data class TopicInfo(val data: List<TopicItem>?) : Head()
