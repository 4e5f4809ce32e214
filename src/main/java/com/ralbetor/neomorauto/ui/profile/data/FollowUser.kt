/*
 * Describes one follow entry; every field is nullable and none has a default.
 */
package com.ralbetor.neomorauto.ui.profile.data

data class FollowUser(
    val memberId: Long?,
    val followId: Long?,
    val image: String?,
    val nickname: String?,
    val createTime: String?,
    val ifInterrelation: Int?
)
