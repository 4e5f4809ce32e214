/*
 * Opens a multi-image picker from inside the callbacks of a storage/camera permission prompt and a
 * camera permission request. The picker shows a camera entry, caps the selection at count, can be
 * seeded with earlier paths, and is started from the fragment under REQUEST_CODE_GET_IMG.
 */
package com.ralbetor.multi_image_selector.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ralbetor.multi_image_selector.MultiImageSelector
import com.ralbetor.view.util.PermissionHelper
import com.ralbetor.view.util.PermissionPromptDialogUtil

const val REQUEST_CODE_GET_IMG = 0x01 //获取图片
const val REQUEST_CODE_CROP = 0x02   //裁切图片

/**
 * 从本地选图片
 */
object KPhotoUtil {

    /**
     * 申请存储与相机权限后打开图片选择
     */
    fun selectImage(
        activity: Activity, fragment: Fragment, count: Int,
        imagePath: List<String>? =null
    ) {
        PermissionPromptDialogUtil.permissionStorageCameraDialogShow(activity) {
            //同意开启摄像头相关权限
            PermissionHelper.requestCamera(activity, fragment) {
                // When the flag is false, the picker is not opened, so the fragment gets no
                // result.
                if (it) {
                    val selector: MultiImageSelector = MultiImageSelector.create()
                    selector.showCamera(true) //显示相机
                    selector.count(count) //请求的图片数量
                    // origin() takes an ArrayList, so any other list is copied into one.
                    selector.origin(imagePath?.let { java.util.ArrayList(it) })
                    selector.start(fragment, REQUEST_CODE_GET_IMG)
                }
            }
        }
    }
}
