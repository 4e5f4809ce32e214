/*
 * Keeps a weak reference to a Context, set by init, which also initialises FileUtil's cache.
 * Strings and colours resolve against that stored context or a given one. Reading context before
 * init throws UninitializedPropertyAccessException.
 */
package com.ralbetor.view.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import com.ralbetor.base.util.FileUtil
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object RUtil {

    private lateinit var _context: WeakReference<Context>
    val context get() = _context.get()

    fun init(context: Context) {
        _context = WeakReference(context)
        FileUtil.initFileCache(context)
    }

    /**
     * A non-null context argument wins. Otherwise the stored context is used, and if that has been
     * cleared the result is "".
     */
    fun getString(rId: Int, context: Context? = null) = context?.getString(rId) ?: _context.get()?.getString(rId) ?: ""

    /**
     * Falls back in the same order as getString, ending at 0.
     */
    fun getColor(rId: Int, context: Context? = null) = context?.resources?.getColor(rId) ?: _context.get()?.resources?.getColor(rId) ?: 0

    fun isDebug() = false
}

fun EditText.string() = text.toString().trim()
