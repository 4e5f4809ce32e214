// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) bottom dialog: the wheels with cancel and confirm buttons.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.AlertDialog
import android.view.View

abstract class PickerDialog(protected val activity: Activity) {

    protected abstract fun contentView(): View

    protected abstract fun onOk()

    open fun show() {
        AlertDialog.Builder(activity)
            .setView(contentView())
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onOk() }
            .show()
    }
}
