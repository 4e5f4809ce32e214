/*
 * Builds the system crop intent for an image uri. The intent asks for a 300×300 square JPEG,
 * written through FileProvider to crop_image.jpg in the upload folder. getCropFilePath gives that
 * file's path for reading the result; ins is one lazily created instance.
 */
package com.ralbetor.multi_image_selector.utils

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.ralbetor.base.util.FileUtil
import com.ralbetor.view.util.RUtil

import java.io.File

/**
 * 裁切图片：系统裁切界面把 1:1 的结果写进固定的裁切文件
 */
class PhotoUtils private constructor() {

    /**
     * Recomputed on each access, so the intent and getCropFilePath always name the same file.
     */
    private val cropFile: File
        get() = File(FileUtil.getUploadDir(RUtil.context), "crop_image.jpg")

    fun getCropIntent(uri: Uri): Intent {
        // RUtil.context must be set before this call; a null context throws here.
        val context = RUtil.context!!
        val output = FileProvider.getUriForFile(context, "${context.packageName}.provider", cropFile)
        return Intent("com.android.camera.action.CROP")
            .setDataAndType(uri, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("outputX", 300)
            .putExtra("outputY", 300)
            .putExtra("return-data", false)
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            .putExtra(MediaStore.EXTRA_OUTPUT, output)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    fun getCropFilePath(): String = cropFile.path

    companion object {
        val ins: PhotoUtils by lazy { PhotoUtils() }
    }
}
