/*
 * Supplies the show and dismiss animations of a popup as vertical slides measured in the popup's
 * own height. Subclasses can change the dismiss time by overriding dismissDuration, while the
 * slide up always takes 300 ms.
 */
package com.ralbetor.view.window

import android.content.Context
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * A popup that slides up from the bottom and slides back down in dismissDuration() ms.
 */
abstract class MyBottomPopupWindow(context: Context) : MyPopupWindow(context) {

    open fun dismissDuration(): Long {
        return 300L
    }

    /**
     * Starts one full height below its place (1f relative to self) and ends at it; dismiss runs
     * the same path in reverse.
     */
    override fun onCreateShowAnimation(): Animation = slide(1f, 0f, 300L)

    override fun onCreateDismissAnimation(): Animation = slide(0f, 1f, dismissDuration())

    private fun slide(fromY: Float, toY: Float, duration: Long) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    ).also { it.duration = duration }
}
