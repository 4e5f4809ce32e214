/*
 * Subclasses pass one of the companion arrays and implement only the three PermissionInterface
 * callbacks.
 */
package com.ralbetor.view.permissions

import android.Manifest
import android.os.Build

/**
 * A request for a fixed set of permissions; the nested presets name the sets the app asks for.
 */
abstract class AbstractPermissionImp(private val permissions: Array<String>) : PermissionInterface {

    /**
     * Returns the same array each time, not a copy.
     */
    override fun getPermissions(): Array<String> = permissions

    /** 相机与相册 */
    abstract class CameraAndPhotoPermission : AbstractPermissionImp(CAMERA_PHOTO)

    companion object {
        /**
         * The storage entry is picked once, when the companion loads: READ_MEDIA_IMAGES from
         * TIRAMISU on, WRITE_EXTERNAL_STORAGE below.
         */
        val CAMERA_PHOTO = arrayOf(
            Manifest.permission.CAMERA,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val LOCATION = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
