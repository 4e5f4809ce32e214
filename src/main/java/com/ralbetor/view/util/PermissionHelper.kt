/*
 * Runs camera and location permission requests through one shared path. request first answers from
 * the current grant state or the stored allowance flag. Only when neither settles it does it build
 * a PermissionDispatcher, whose three outcomes write the flag back and call the callback. The
 * single pending slot ties that dispatcher to its request code, so a result forwarded to
 * onRequestPermissionsResult reaches it.
 */
package com.ralbetor.view.util

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ralbetor.base.util.UserSp
import com.ralbetor.view.permissions.AbstractPermissionImp
import com.ralbetor.view.permissions.PermissionDispatcher

import kotlin.reflect.KMutableProperty0

/**
 * Camera (request code 13) and location (12) requests. The callback gets true at once when the
 * permissions are held, false at once while a refusal is less than two days old; otherwise the
 * returned dispatcher waits for the result that the fragment forwards to it.
 */
object PermissionHelper {
    /** The request still waiting for its answer, with its request code. */
    private var pending: Pair<Int, PermissionDispatcher>? = null

    fun requestCamera(activity: Activity, fragment: Fragment?, callback: (Boolean) -> Unit): PermissionDispatcher? =
        request(activity, fragment, 13, AbstractPermissionImp.CAMERA_PHOTO, UserSp::allowedRequestCamera, callback)

    fun requestLocation(activity: Activity, fragment: Fragment?, callback: (Boolean) -> Unit): PermissionDispatcher? =
        request(activity, fragment, 12, AbstractPermissionImp.LOCATION, UserSp::allowedRequestLocation, callback)

    private fun request(
        activity: Activity, fragment: Fragment?, requestCode: Int, permissions: Array<String>,
        allowed: KMutableProperty0<Boolean>, callback: (Boolean) -> Unit
    ): PermissionDispatcher? {
        // all() is true for an empty array, so a request naming no permissions answers true at
        // once; a single missing permission falls through.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
            return null
        }
        // allowed is a property reference into UserSp, so get() and set() go through its accessors
        // and each outcome stays stored for later requests.
        if (!allowed.get()) {
            callback(false)
            return null
        }
        val dispatcher = PermissionDispatcher(activity, object : AbstractPermissionImp(permissions) {
            override fun onHasPermissions() {
                allowed.set(true)
                callback(true)
            }

            override fun onPermissionDenied() {
                allowed.set(false)
                callback(false)
            }

            override fun onNeverAskAgain() {
                allowed.set(false)
                callback(false)
            }
        })
        // Only one request is tracked: a later request replaces this entry, and the earlier
        // dispatcher then gets no forwarded result from here.
        pending = requestCode to dispatcher
        dispatcher.showPermissionWithCheck(activity, fragment, requestCode)
        return dispatcher
    }

    /**
     * IBaseFragment hands every permission result here, so the answer reaches the waiting request
     * even when the caller dropped the returned dispatcher. A dispatcher answers once, so a caller
     * that forwards the result as well changes nothing.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        val (code, dispatcher) = pending ?: return
        if (code == requestCode) {
            // Cleared before dispatching, so a callback that starts another request keeps that new
            // pending entry; a result with a different code leaves the current one waiting.
            pending = null
            dispatcher.onRequestPermissionsResult(requestCode, grantResults)
        }
    }
}
