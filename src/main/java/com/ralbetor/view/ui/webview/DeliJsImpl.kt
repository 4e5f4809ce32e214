/*
 * Exposes the DeliJsInterface calls to page JavaScript by annotating each one with
 * @JavascriptInterface and forwarding it unchanged to the wrapped jsImpl. The WebView lets scripts
 * call only annotated methods, so the wrapped implementation needs no annotations. These calls
 * arrive on the WebView's JavaScript bridge thread rather than the main thread, so jsImpl must
 * switch threads for any UI work.
 */
package com.ralbetor.view.ui.webview

import android.webkit.JavascriptInterface
import java.io.IOException

class DeliJsImpl(
    private val jsImpl: DeliJsInterface
) : DeliJsInterface {


    @JavascriptInterface
    override fun navigateLogin() {
        jsImpl.navigateLogin()
    }

    @JavascriptInterface
    override fun navigateDriving() {
        jsImpl.navigateDriving()
    }

    @JavascriptInterface
    override fun navigateNewContainer(url: String) {
        jsImpl.navigateNewContainer(url)
    }

    @JavascriptInterface
    override fun navigateDriving(carName: String?, seriesCode: String?, modelCode: String?) {
        jsImpl.navigateDriving(carName,seriesCode,modelCode)
    }

    /**
     * An IOException thrown by jsImpl propagates out of this bridge call.
     */
    @JavascriptInterface
    @Throws(IOException::class)
    override fun navigateDriving(carInfo: String?) {
        jsImpl.navigateDriving(carInfo)
    }

    @JavascriptInterface
    override fun navigateOrder(position: Int) {
        jsImpl.navigateOrder(position)
    }

    @JavascriptInterface
    override fun ShopingMallbackHome() {
        jsImpl.ShopingMallbackHome()
    }

    @JavascriptInterface
    override fun back() {
        jsImpl.back()
    }

    /**
     * count is passed through unchecked.
     */
    @JavascriptInterface
    override fun requestCameraJS(count: Int) {
        jsImpl.requestCameraJS(count)
    }

}
