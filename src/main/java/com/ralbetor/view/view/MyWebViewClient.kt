/*
 * Calls checkUrlUpdatePadding with each finished page's URL, after the default finish handling.
 */
package com.ralbetor.view.view

import android.webkit.WebView

abstract class MyWebViewClient : BaseWebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        checkUrlUpdatePadding(url)
    }

    abstract fun checkUrlUpdatePadding(url: String?)
}
