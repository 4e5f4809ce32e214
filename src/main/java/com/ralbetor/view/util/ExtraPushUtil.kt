/*
 * Compresses an image into a new JPEG named by the current millisecond timestamp inside the
 * download directory. It offers two forms: an asynchronous one that works on an IO coroutine and
 * reports the path through a callback, and a blocking one that returns the path. Both read the
 * context from RUtil, so RUtil.init must have run first.
 */
package com.ralbetor.view.util

import com.ralbetor.base.util.FileUtil
import com.ralbetor.base.util.PhotoTools
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ExtraPushUtil {

    fun setAlias() {
    }

    fun compressImage(url: String, maxSize: Int, callback: (String) -> Unit) {
        // The callback is invoked inside this coroutine, so it runs on an IO worker thread rather
        // than the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val targetPath = File(
                FileUtil.getDownloadDir(RUtil.context).toString(), "${System.currentTimeMillis()}.jpg"
            ).path
            PhotoTools.compressAndGenImage(
                RUtil.context,
                url,
                targetPath,
                maxSize,
                false
            )
            callback.invoke(targetPath)
        }
    }

    /**
     * Compresses on the calling thread and returns only after compressAndGenImage has returned.
     */
    fun compressImage(url: String, maxSize: Int): String {
        val targetPath = File(
            FileUtil.getDownloadDir(RUtil.context).toString(), "${System.currentTimeMillis()}.jpg"
        ).path
        PhotoTools.compressAndGenImage(
            RUtil.context,
            url,
            targetPath,
            maxSize,
            false
        )
        return targetPath
    }
}
