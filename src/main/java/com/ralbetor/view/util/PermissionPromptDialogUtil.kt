/*
 * Checks whether runtime permissions are granted, and either runs the caller's action at once or
 * shows a centred dialog that explains why the permission is needed. Each check returns true when
 * the permission is granted, after the action has already run. It returns false when the dialog
 * was shown instead. In that case the same action is attached to the dialog's positive button, and
 * the negative button gets an empty lambda. Titles and button labels come from string resources,
 * and each check supplies its own fixed message.
 */
package com.ralbetor.view.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ralbetor.view.R
import com.ralbetor.view.ui.popup.DialogWindow

object PermissionPromptDialogUtil {

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked here.
     */
    fun permissionStorageDialogShow(activity: Activity, onLeftClicked: (() -> Unit)?): Boolean {
        return if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onLeftClicked?.invoke()
            true
        } else {
            // Goes through the three-argument showDialog, so onLeftClicked may be null and the
            // empty lambda is wired to the negative button.
            PopupUtil.showDialog(
                createDialogWindow(activity, "为了更好的使用该功能，保存拍照图片需要您授予存储权限"),
                onLeftClicked, {}
            )

            false
        }
    }

    fun permissionStorageCameraDialogShow(activity: Activity, onLeftClicked: (() -> Unit)?): Boolean {
        // Both permissions must be granted. For example, if storage is granted but the camera is
        // denied, the dialog is shown and the check returns false.
        return if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)) {
            onLeftClicked?.invoke()
            true
        } else {
            PopupUtil.showDialog(
                createDialogWindow(activity, "为了更好使用该功能，需要您授予存储和相机权限"),
                onLeftClicked, {}
            )

            false
        }
    }

    fun permissionLocationDialogShow(activity: Activity, onLeftClicked: (() -> Unit)?): Boolean {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone still leads to
        // the dialog.
        return if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            onLeftClicked?.invoke()
            true
        } else {
            PopupUtil.showDialog(
                createDialogWindow(activity, "为了更好的使用功能，我们需要您授予定位权限"),
                onLeftClicked, {}
            )

            false
        }
    }

    /**
     * Only the content text differs between checks; the title, positive label and negative label
     * are shared resources.
     */
    private fun createDialogWindow(activity: Activity, content: String) = DialogWindow(activity,
        activity.getString(R.string.permission_title),
        content,
        activity.getString(R.string.positive),
        activity.getString(R.string.negative))
}
