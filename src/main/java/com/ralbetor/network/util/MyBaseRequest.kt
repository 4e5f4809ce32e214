/*
 * Reports server results to the user through toasts and signs the user out on code 400. The
 * StringHead overload unpacks code, msg and data and forwards them to the main check.
 */
package com.ralbetor.network.util

import com.ralbetor.base.data.StringHead
import com.ralbetor.base.util.ExtraUtil
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.view.util.RUtil

open class MyBaseRequest {
    /**
     * Code 400 with a message shows a toast if failedPrint is set and always signs out. In every
     * other case an empty message returns silently. succeedPrint shows a toast for any message.
     * Otherwise a toast appears unless code is 200 with non-null data.
     */
    fun checkResult(code: Int?, msg: String?, data: Any?, succeedPrint: Boolean = false, failedPrint: Boolean = true) {
        if (code == 400 && !msg.isNullOrEmpty()) {
            if (failedPrint) {
                ToastUtil.showToast(RUtil.context, msg)
            }
            ExtraUtil.signOut()
        } else {
            if (msg.isNullOrEmpty()) {
                return
            }
            if (succeedPrint) {
                ToastUtil.showToast(RUtil.context, msg)
            } else {
                if (code == 200 && data != null) {
                } else {
                    if (failedPrint) {
                        ToastUtil.showToast(RUtil.context, msg)
                    }
                }
            }
        }
    }

    /**
     * Here failedPrint keeps its default of true.
     */
    fun checkResult(result: StringHead?, succeedPrint: Boolean = false) {
        checkResult(result?.code, result?.msg, result?.data, succeedPrint)
    }
}
