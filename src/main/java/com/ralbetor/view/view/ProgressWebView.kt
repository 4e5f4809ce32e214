/*
 * A WebView that draws its own 3-pixel horizontal progress bar as a child view, kept at the top of
 * the visible area while scrolling. Its inner chrome client drives the bar from load progress and
 * runs the loading callback at 100.
 */
package com.ralbetor.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

import com.ralbetor.base.util.LogUtil

/**
 * 加载进度条
 */
class ProgressWebView(context: Context?, attrs: AttributeSet?) : WebView(
    context!!, attrs
) {
    private val progressbar: ProgressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private var loadingCallback: (() -> Unit)? = null

    /**
     * Replacing webChromeClient later would stop both the bar updates and the loading callback.
     */
    init {
        // new一个progressbar后要给它设置个LayoutParames
        progressbar.layoutParams = AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0)
        addView(progressbar)
        // 为WebView设置带进度的WebChromeClient
        webChromeClient = MyWebChromeClient()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        val lp = progressbar.layoutParams as AbsoluteLayout.LayoutParams
        // The child's coordinates follow the scrolled content, so setting them to the scroll
        // offset keeps the bar at the visible top.
        lp.x = l
        lp.y = t
        progressbar.layoutParams = lp
        super.onScrollChanged(l, t, oldl, oldt)
    }
    fun setLoadingCallback(callback: () -> Unit){
        loadingCallback = callback
    }
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            LogUtil.i("progress:$newProgress")
            if (newProgress == 100) {
                progressbar.progress = newProgress
                progressbar.visibility = GONE
                if(loadingCallback != null){
                    loadingCallback!!.invoke()
                }
            } else {
                // A new load after completion brings the hidden bar back.
                if (progressbar.visibility == GONE) progressbar.visibility = VISIBLE
                progressbar.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
