/*
 * Shrinks an image file to a byte budget. A file already small enough is copied unchanged. A
 * larger one is decoded, then re-encoded as JPEG, first at lower quality in steps of ten, then
 * scaled to three quarters per round.
 */
package com.ralbetor.base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

object PhotoTools {

    /**
     * Writes srcPath to dstPath at most maxKB kilobytes: a file already small enough is copied,
     * a larger one is re-encoded as JPEG at falling quality, then scaled down. deleteSrc removes
     * the source afterwards.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun compressAndGenImage(context: Context?, srcPath: String, dstPath: String, maxKB: Int, deleteSrc: Boolean) {
        val src = File(srcPath)
        val dst = File(dstPath)
        // maxKB 200 gives a limit of 204800 bytes.
        val limit = maxKB * 1024L
        dst.parentFile?.mkdirs()
        // A copied file keeps its original format, so a small PNG stays PNG.
        if (src.length() <= limit) {
            src.copyTo(dst, overwrite = true)
        } else {
            var bitmap = BitmapFactory.decodeFile(srcPath) ?: throw IOException("Cannot decode $srcPath")
            var quality = 90
            var bytes = encode(bitmap, quality)
            // Quality goes 90, 80 and on down to 10 before any scaling starts. The loop also stops
            // once both sides are 1, even if still over the limit.
            while (bytes.size > limit && (quality > 10 || bitmap.width > 1 || bitmap.height > 1)) {
                if (quality > 10) {
                    quality -= 10
                } else {
                    // 1000×800 becomes 750×600, and maxOf keeps each side at least 1.
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap, maxOf(1, bitmap.width * 3 / 4), maxOf(1, bitmap.height * 3 / 4), true
                    )
                }
                bytes = encode(bitmap, quality)
            }
            dst.writeBytes(bytes)
        }
        // Reached only after dst was written; an exception above skips the delete.
        if (deleteSrc) {
            src.delete()
        }
    }

    private fun encode(bitmap: Bitmap, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}
