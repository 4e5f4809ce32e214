/*
 * Writes info-level messages to logcat under one fixed tag.
 */
package com.ralbetor.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
