/*
 * Routes WebView navigations by URL scheme. The alipays/alipay and weixin schemes go to an
 * installed app, and a dialog offers a download page when launching fails. http and https stay in
 * the WebView, and any other scheme goes out as a browsable intent.
 */
package com.ralbetor.view.view

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

open class BaseWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true cancels the load, so an empty URL is dropped rather than loaded.
        if (TextUtils.isEmpty(url)) return true
        val uri = Uri.parse(url)
        val context = view.context
        // Scheme matching is case-sensitive and a URL without a scheme yields null, so "HTTP" or a
        // bare path falls to the else branch.
        when (uri.scheme) {
            "alipays", "alipay" -> {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    // 判断手机是否安装支付宝
                    AlertDialog.Builder(context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton(
                            "立即安装"
                        ) { _, _ ->
                            val alipayUrl = "https://d.alipay.com"
                            val alipayUri = Uri.parse(alipayUrl)
                            context.startActivity(Intent(Intent.ACTION_VIEW, alipayUri))
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
                return true
            }
            "weixin" -> {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    // 判断手机是否安装微信
                    AlertDialog.Builder(context)
                        .setMessage("未检测到微信客户端，请安装后重试。")
                        .setPositiveButton(
                            "立即安装"
                        ) { _, _ ->
                            val weixinUrl = "https://weixin.qq.com/"
                            val weixinUri = Uri.parse(weixinUrl)
                            context.startActivity(Intent(Intent.ACTION_VIEW, weixinUri))
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
                return true
            }
            "http", "https" -> {
                // The default implementation returns false, so the WebView loads the page itself.
                return super.shouldOverrideUrlLoading(view, url)
            }
            else -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector keeps the intent implicit, so it resolves
                    // only to activities that accept BROWSABLE links for this scheme.
                    intent.component = null
                    intent.selector = null
                    context.startActivity(intent)
                } catch (e: Exception) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                }
                // True even when no app handled it, so the WebView never tries to load a scheme it
                // cannot render.
                return true
            }
        }
    }
}
