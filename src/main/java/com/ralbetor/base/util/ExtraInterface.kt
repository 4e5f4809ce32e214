/*
 * Declares the single sign-out hook that ExtraUtil forwards calls to.
 */
package com.ralbetor.base.util

interface ExtraInterface {

    fun signOut()
}
