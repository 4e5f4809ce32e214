package com.ralbetor.view.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun Context.dimensionFromAttribute(attribute: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attribute))
    // Falls back to 0 when the attribute is not set in the theme.
    val value = typedArray.getDimensionPixelSize(0, 0)
    typedArray.recycle()
    return value
}

object WindowUtil {

    /**
     * Uses the system display density, not the context's, so per-context overrides are ignored.
     */
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * dp 转换为 px
     */
    fun dp2px(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // so 28px.
        return (dpValue * density + 0.5f).toInt() // +0.5 四舍五入
    }

    /**
     * px 转换为 dp
     */
    fun px2dp(pxValue: Int) = pxValue / density

    fun dip2px(dpValue: Float): Int {
        return (dpValue * density + 0.5f).toInt()
    }

    fun px2dip(pxValue: Int): Float {
        return pxValue / density
    }

    private fun getMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        // From API 30 the context's display gives real metrics, including system bars. If the
        // context has no display (an application or service context throws on asking), every
        // field stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (try { context.display } catch (e: UnsupportedOperationException) { null })?.getRealMetrics(metrics)
        } else {
            val wmWindow =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wmWindow.defaultDisplay
            display.getMetrics(metrics)
        }
        return metrics
    }

    fun getScreenHeight(context: Context): Int {
        val dm = getMetrics(context)
        return dm.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val dm = getMetrics(context)
        return dm.widthPixels
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    fun getStatusBarHeight(resources: Resources): Int {
        val statusBarHeightId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the system dimen resource is not found.
        return if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else 0
    }

    /**
     * 监听窗口 insets 变化, 回调后原样返回 insets
     */
    fun addStatusBarInsetListener(view: View, callback: (View, WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            callback(v, insets)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param view The currently focused view, which would like to receive
     * soft keyboard input
     */
    fun closeInputMethod(view: View) {
        // Does nothing when RUtil.context is null or the service is unavailable.
        val imm: InputMethodManager =
            RUtil.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
