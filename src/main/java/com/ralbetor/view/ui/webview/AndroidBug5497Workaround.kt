/*
 * Resizes the activity's content root to fit above the soft keyboard. On each global layout, if
 * needAdjustment is true, it compares the visible frame height with the last one seen. On a
 * change, it sets the root's FrameLayout height to the visible height when the keyboard is shown,
 * or back to contentHeight when it is hidden, adding the status bar height when hideBar was
 * passed. needAdjustment starts false, so no resizing happens until the caller sets it.
 */
package com.ralbetor.view.ui.webview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * @desc webView软件盘不挤压屏幕 沉浸式隐藏状态栏情况
 */
class AndroidBug5497Workaround(
    activity: Activity,
    private val contentHeight: Int,
    // 是否隐藏状态栏
    hideBar: Boolean,
) {

    /**
     * First child of android.R.id.content; its layout params must be FrameLayout.LayoutParams or
     * the cast in init fails.
     */
    private val mChildOfContent: View
    /**
     * Starts at 0, so the first checked layout with a nonzero visible height counts as a change.
     */
    private var usableHeightPrevious = 0
    private val frameLayoutParams: FrameLayout.LayoutParams

    /**
     * 是否需要调整webView的高度
     */
    var needAdjustment = false

    // 状态栏高度
    private val statusBarHeight: Int = if (hideBar) {
        // Added to every computed height only when hideBar is true; otherwise 0 leaves heights
        // unchanged.
        getStatusBarHeight(activity)
    } else {
        0
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // A difference above a quarter of the root height counts as the keyboard being open.
            // With a 2000 px root, a visible height of 1200 gives a difference of 800 > 500, so
            // the height becomes 1200 + statusBarHeight; a visible height of 1950 gives 50, so
            // contentHeight + statusBarHeight is restored.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height =
                    usableHeightSansKeyboard - heightDifference + statusBarHeight
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = contentHeight + statusBarHeight;
            }
            // requestLayout applies the new params; storing the height afterwards makes the layout
            // pass it triggers a no-op, since the height is unchanged.
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }


    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // Height in pixels of the window area still visible, which shrinks while the keyboard
        // covers part of it.
        return r.bottom - r.top
    }

    // 获取状态栏高度
    private fun getStatusBarHeight(activity: Activity): Int {
        // Looks up the framework's status_bar_height dimen by name; if it is not found, the id is
        // 0 and 0 is returned.
        var result = 0
        val resourceId: Int =
            activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = activity.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    companion object {
        /**
         * Activity中webView被软键盘挤上去
         * @param contentHeight webView高度
         * @param hideBar 是否隐藏状态栏（隐藏时高度加上状态栏高度）
         */
        fun assistActivity(
            activity: Activity, contentHeight: Int,hideBar: Boolean = false,
        ): AndroidBug5497Workaround {
            // hideBar defaults to false, so no status bar height is added.
            return AndroidBug5497Workaround(activity,contentHeight, hideBar)
        }
    }

    init {
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                if (needAdjustment) {
                    possiblyResizeChildOfContent()
                }
            })
        // The listener can first run only on a later layout pass, after this assignment.
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }
}
