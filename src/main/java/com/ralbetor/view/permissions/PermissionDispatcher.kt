/*
 * Runs one runtime-permission request for a PermissionInterface. showPermissionWithCheck either
 * calls onHasPermissions at once or asks the system and stores the request code;
 * onRequestPermissionsResult accepts only that code and picks granted, never-ask-again or denied.
 */
package com.ralbetor.view.permissions

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the permissions of [permission] and hands the answer, which the asking fragment
 * forwards to [onRequestPermissionsResult], to its callbacks.
 */
class PermissionDispatcher(private val activity: Activity, private val permission: PermissionInterface) {
    /**
     * -1 marks no pending request.
     */
    private var requestCode = -1

    /**
     * Calls onHasPermissions at once when every permission is held; otherwise requests them
     * through the fragment (or the activity when there is none).
     */
    fun showPermissionWithCheck(activity: Activity, fragment: Fragment?, requestCode: Int) {
        val permissions = permission.getPermissions()
        // With an empty permission list all is true, so onHasPermissions runs without a request.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            permission.onHasPermissions()
            return
        }
        this.requestCode = requestCode
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        // Reset first, so a second result with the same code is ignored.
        this.requestCode = -1
        when {
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                permission.onHasPermissions()
            // Empty grantResults, as from a cancelled dialog, count every permission as refused;
            // one refused permission without a rationale to show selects onNeverAskAgain.
            permission.getPermissions().filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
                .any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                permission.onNeverAskAgain()
            else -> permission.onPermissionDenied()
        }
    }
}
