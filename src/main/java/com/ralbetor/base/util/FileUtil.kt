/*
 * Resolves the app's download and upload folders and creates them when missing. The base folder is
 * the external cache, then the internal cache, then the root remembered by initFileCache.
 */
package com.ralbetor.base.util

import android.content.Context
import java.io.File

object FileUtil {
    /**
     * Set by initFileCache; used when a caller's context is null.
     */
    private var root: File? = null

    @JvmStatic
    fun initFileCache(context: Context) {
        root = context.externalCacheDir ?: context.cacheDir
        getDownloadDir(context)
        getUploadDir(context)
    }

    @JvmStatic
    fun getDownloadDir(context: Context?): File = dir(context, "download")

    @JvmStatic
    fun getUploadDir(context: Context?): File = dir(context, "upload")

    private fun dir(context: Context?, name: String): File {
        // A null context falls back to root, and before initFileCache has run to java.io.tmpdir.
        val base = context?.let { it.externalCacheDir ?: it.cacheDir }
            ?: root ?: File(System.getProperty("java.io.tmpdir"))
        // mkdirs runs on every call, so a folder deleted meanwhile is recreated.
        return File(base, name).apply { mkdirs() }
    }
}
