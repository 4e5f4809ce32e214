/*
 * Extends Head with a nullable list of FollowUser and adds nothing else.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.Head

data class FollowUserList(val data: List<FollowUser>?): Head() {

}
