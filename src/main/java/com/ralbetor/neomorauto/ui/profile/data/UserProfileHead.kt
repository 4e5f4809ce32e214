/*
 * Fixes THead's type argument to UserProfile with an empty subclass that adds no members.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.THead

class UserProfileHead: THead<UserProfile>() {
    }
