package com.ralbetor.view.window

import android.os.SystemClock
import android.view.View

/**
 * Bit flags, meant to be ORed together and passed to enableBarPadding.
 */
const val FLAG_STATUS_BAR_ENABLE = 0x0001
const val FLAG_NAVIGATION_BAR_ENABLE = 0x0002
const val FLAG_TOOL_BAR_ENABLE = 0x0004


fun View.clickWithDebounce(
    debounceTime: Long = 800L,
    action: () -> Unit
) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // Clicks within debounceTime of the last accepted click are dropped. The time is taken
            // after action returns, so the window starts when the action ends.
            if (currentTime - lastClickTime < debounceTime) {
                return
            } else {
                action.invoke()
            }
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
