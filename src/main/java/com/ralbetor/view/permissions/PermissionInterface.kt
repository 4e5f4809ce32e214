/*
 * PermissionDispatcher reads getPermissions and calls one of the three callbacks per answer.
 */
package com.ralbetor.view.permissions

/**
 * The permissions one request asks for, and what happens with the user's answer.
 */
interface PermissionInterface {
    fun getPermissions(): Array<String>

    fun onHasPermissions()

    fun onPermissionDenied()

    fun onNeverAskAgain()
}
