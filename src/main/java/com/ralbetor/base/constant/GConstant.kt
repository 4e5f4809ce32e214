/*
 * Holds mutable app-wide state: an optional UrlData and a webview-entry flag.
 */
package com.ralbetor.base.constant

import com.ralbetor.base.data.UrlData

object GConstant {

    var urlExtension: UrlData? = null
    var enterWebView = false
    fun setEnter(enter: Boolean) {
        enterWebView = enter
    }
}
