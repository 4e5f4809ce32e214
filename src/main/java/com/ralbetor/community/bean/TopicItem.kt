/*
 * Immutable holder of one topic's fields, where the nullable strings may be absent.
 */
package com.ralbetor.community.bean

/**
 * As a data class, equality and hashCode compare all five fields.
 */
data class TopicItem(
    val id: Int,
    val typeName: String?,
    val picture: String?,
    val url: String?,
    val hotFlag: Int
)
