/*
 * Shows short toasts, skipping a null context or an empty message.
 */
package com.ralbetor.base.util

import android.content.Context
import android.widget.Toast

object ToastUtil {

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, resId: Int) {
        // Only a null context is skipped here; the resource id is passed on as given.
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
