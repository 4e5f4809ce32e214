/*
 * Hosts a web page in a fragment and bridges it to the app: the page is loaded from the "url"
 * argument, the constructor url or the shared default, and a JavaScript interface named "android"
 * lets the page call back into the navigation, login, photo and driving methods below. Each resume
 * and each finished page load pushes status-bar height, login token, back flag and city into the
 * page through global JavaScript functions. Padding and toolbar follow the fragment arguments, and
 * the back key first walks the page history before popping the navigation stack. Photo picking and
 * upload results come back through onActivityResult and are handed to the page as a comma-joined
 * list.
 */
package com.ralbetor.community.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.constant.HttpConstant
import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.base.util.UserSp
import com.ralbetor.lbs.LocationHelper
import com.ralbetor.multi_image_selector.MultiImageSelectorActivity
import com.ralbetor.multi_image_selector.utils.KPhotoUtil
import com.ralbetor.multi_image_selector.utils.REQUEST_CODE_GET_IMG
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.adapter.MoshiAdapter
import com.ralbetor.network.util.UploadUtil
import com.ralbetor.view.databinding.FragmentBaseWebviewBinding
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.ui.webview.DeliJsImpl
import com.ralbetor.view.ui.webview.DeliJsInterface
import com.ralbetor.view.util.PermissionPromptDialogUtil
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.util.WindowUtil
import com.ralbetor.view.view.MyWebViewClient
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.FLAG_NAVIGATION_BAR_ENABLE
import com.ralbetor.view.window.FLAG_STATUS_BAR_ENABLE
import com.ralbetor.view.window.FLAG_TOOL_BAR_ENABLE
import java.io.IOException

/**
 * The empty-string default with JvmOverloads gives the no-argument constructor the framework uses
 * when it recreates a fragment, so after recreation only the arguments bundle still carries the
 * page address.
 */
class SimpleWebViewFragment @JvmOverloads constructor(private var url: String = "") : BaseFragment<FragmentBaseWebviewBinding>(), DeliJsInterface {

    /**
     * Set once the user accepts the location prompt; while it is non-null, syncCityInfo never
     * prompts again.
     */
    private var locationDispatcher: PermissionDispatcher? = null
    private val navModel: NavigationModel by activityViewModels()
    private var toolbarTitle = ""
    private var showToolbar = false
    /**
     * Keeps the location prompt to at most one showing per resume, since onResume resets it and
     * updateInfo can run many times in between.
     */
    private var popIsShow = false


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBaseWebviewBinding =
            FragmentBaseWebviewBinding.inflate(inflater, container, false)


    /**
     * With a non-empty "url" argument, "immersive" (true when absent) pads only the navigation
     * bar; otherwise the constructor url path pads the top by toolbar plus status bar, e.g. 56 +
     * 24 = 80 px.
     */
    override fun updatePadding() {
        arguments?.getString("url")?.takeIf { it.isNotEmpty() }?.run {
            if (arguments?.getBoolean("immersive", true) == true) enableBarPadding(FLAG_NAVIGATION_BAR_ENABLE)
            // A page under the opaque toolbar starts below it.
            else if (arguments?.getBoolean("toolbar") == true) enableBarPadding(FLAG_STATUS_BAR_ENABLE or FLAG_TOOL_BAR_ENABLE or FLAG_NAVIGATION_BAR_ENABLE)
            else super.updatePadding()
        } ?: kotlin.run {
            if (url.isNotEmpty()) {
                view?.setPadding(0, (displayModel.actionBarHeight.value ?: 0) + (displayModel.statusBarHeight.value ?: 0), 0, 0)
            }
        }
    }

    override fun isWebView(): Boolean {
        return true
    }

    override fun needDestroy(): Boolean {
        return false
    }


    override fun onResume() {
        super.onResume()
        popIsShow = false
        updateInfo()
        //设置默认的返回事件
        binding.apply {
            // Returns true when the press went back one step in the page history; otherwise the
            // handler clears itself and returns what popBackStack returns, or false if the pop
            // throws.
            navModel.handleBack = {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    true
                } else {
                    try {
                        navModel.handleBack = null
                        findNavController().popBackStack()
                    } catch (e: Exception) {
                        false
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        //移除设置的回退事件
        navModel.handleBack = null
    }

    override fun initView() {
        binding.apply {
            webView.settings.apply {
                loadsImagesAutomatically = true
                WebView.setWebContentsDebuggingEnabled(RUtil.isDebug())
                javaScriptEnabled = true
                domStorageEnabled = true
                //扩大比例的缩放
                useWideViewPort = true
                //自适应屏幕
                loadWithOverviewMode = true
            }
            // Page scripts call the DeliJsInterface methods as "android.xxx"; such calls come in
            // on a WebView background thread, which is why the navigate methods hop to the UI
            // thread.
            webView.addJavascriptInterface(DeliJsImpl(this@SimpleWebViewFragment), "android")
            webView.webViewClient = object : MyWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Page scripts only exist after load, so the info is pushed again here as well
                    // as in onResume.
                    updateInfo()
                    stopLoading()
                }

                override fun checkUrlUpdatePadding(url: String?) {
                    if (url.isNullOrEmpty())
                        return
                    val scheme = Uri.parse(url).scheme
                    //特殊的跳转
                    if (url.contains("alipay") || url.contains("weixin") || TextUtils.equals("alipays", scheme)
                            || TextUtils.equals("alipay", scheme) || TextUtils.equals("weixin", scheme)) {
                        enableBarPadding(FLAG_STATUS_BAR_ENABLE or FLAG_NAVIGATION_BAR_ENABLE)
                    } else {
                        updatePadding()
                    }
                }
            }

            binding.webView.loadUrl(parseUrl())
        }
    }

    /**
     * Priority is the "url" argument, then the constructor url, then defaultUrl; e.g. an empty
     * argument and empty constructor url load defaultUrl.
     */
    private fun parseUrl(): String {
        var url = arguments?.getString("url")
        if (url.isNullOrEmpty()) {
            url = if (this.url.isEmpty()) defaultUrl else this.url
        }
        return url
    }

    private fun stopLoading() {
        // Loading callbacks can arrive after the view is gone, so this does nothing once _binding
        // is null.
        if (_binding != null) {
            binding.apply {
                pbLoading.visibility = View.GONE
                tvLoading.visibility = View.GONE
            }
        }

    }

    override fun initListener() {
        binding.webView.setLoadingCallback {
            stopLoading()
        }
    }

    override fun updateToolbar() {
        if (isVisible) {
            showToolbar = arguments?.getBoolean("toolbar", false) ?: false
            // The title falls back to a single space when no "title" argument is given.
            toolbarTitle = arguments?.getString("title", " ") ?: " "
            if (showToolbar) {
                displayModel.setToolBarDisplayed(true, toolbarTitle)
            } else {
                displayModel.setToolBarDisplayed(false)
            }
        }
    }

    private fun updateInfo() {
        binding.apply {
            // Nothing is sent to the page until the user agreement is accepted, and nothing when
            // the fragment has no host.
            if (UserSp.agreeUserAgreement) {
                host ?: return
                // The status-bar height is converted from px to dp before the page gets it.
                webView.evaluateJavascript("javascript:setStatusHeight(${WindowUtil.px2dp(displayModel.statusBarHeight.value ?: 0)})") {

                }
                // The login token goes only to the app's own pages, not to an outside page that the
                // view navigated to or that a page script opened.
                if (isOwnPage(webView.url)) webView.evaluateJavascript("javascript:getInfo(\"${UserSp.userToken}\")") {

                }
                // The page receives 1 or 0, taken from the "canBack" argument, false when absent.
                val canBack = arguments?.getBoolean("canBack", false) ?: false
                webView.evaluateJavascript("javascript:setCanBack(${if (canBack) 1 else 0})") {

                }
                syncCityInfo(webView)
            }
        }
    }

    /** Whether the page is of the backend's or the shop's origin (scheme, host and port). */
    private fun isOwnPage(url: String?): Boolean {
        // Scheme, host and port are compared as one string; Uri gives port -1 when none is
        // written, so an address without an explicit port does not match the same address written
        // with its default port.
        fun origin(u: String?) = Uri.parse(u ?: "").let { "${it.scheme}://${it.host}:${it.port}" }
        val page = origin(url)
        // The backend base url may be overridden by a system property; otherwise
        // HttpConstant.REQUEST_URL is used.
        return page == origin(System.getProperty(KtNetwork.BASE_URL_PROPERTY, HttpConstant.REQUEST_URL))
                || page == origin(defaultUrl)
    }

    /**
     * The city name sent to the page is province name and city name joined with no separator.
     */
    internal fun syncCityInfo(webView: WebView) {
        //更新城市信息
        if (UserSp.cityCode.isNotEmpty()) {
            webView.evaluateJavascript("javascript:setCurrentCityCode(\"${UserSp.cityCode}\")") {

            }
            webView.evaluateJavascript("javascript:setCurrentCityName(\"${UserSp.provinceName + UserSp.cityName}\")") {

            }
        } else if (UserSp.cityName.isNotEmpty()) {
            webView.evaluateJavascript("javascript:setCurrentCityName(\"${UserSp.provinceName + UserSp.cityName}\")") {

            }
            LocationHelper.getCityCodeAsync(requireContext(), UserSp.cityName) {
                UserSp.cityCode = it
                webView.evaluateJavascript("javascript:setCurrentCityCode(\"${UserSp.cityCode}\")") {

                }
            }
        } else {
            val url = parseUrl()
            // No prompt while a location request is pending, nor on pages whose address contains
            // protocol.html or privacy.html.
            if (locationDispatcher == null && !url.contains("protocol.html") && !url.contains("privacy.html")) {

                //查询城市信息
                if (UserSp.cityName.isNotEmpty()) {
                    //查询到，再次触发一遍
                    Log.e("TAG", "UserSp.cityName=${UserSp.cityName}")
                    syncCityInfo(webView)
                } else {
                    //没查询到，第一次显示，提示用户选择是否需要定位
                    if (popIsShow) {
                        return
                    }
                    PermissionPromptDialogUtil.permissionLocationDialogShow(requireActivity()) {
                        // Once a location result arrives this runs again, and if the city has been
                        // stored by then one of the first two branches sends it.
                        locationDispatcher = LocationHelper.requestLocation(requireActivity(), this@SimpleWebViewFragment) { _, _ ->
                            syncCityInfo(webView)
                        }
                    }
                    popIsShow = true
                }
            }
        }
    }

    override fun navigateLogin() {
        requireActivity().runOnUiThread {
            loginModel.toLogin?.invoke()
        }
    }

    override fun navigateDriving() {
        requireActivity().runOnUiThread {
            checkLogin {
                displayModel.toDriving?.invoke(bundleOf())
            }
        }
    }

    override fun navigateDriving(carName: String?, seriesCode: String?, modelCode: String?) {
        requireActivity().runOnUiThread {
            checkLogin {
                displayModel.toDriving?.invoke(bundleOf("carName" to carName, "seriesCode" to seriesCode, "modelCode" to modelCode))
            }
        }
    }

    /**
     * The declared exception lets a JSON parse failure in fromJson reach Java callers as a checked
     * IOException.
     */
    @Throws(IOException::class)
    override fun navigateDriving(carInfo: String?) {
        // A null or empty carInfo does nothing; otherwise it is parsed into CarTypeItem and the
        // car name is series name followed by model name.
        carInfo?.takeIf { it.isNotEmpty() }?.run {
            val car = MoshiAdapter().fromJson(this, CarTypeItem::class.java)
            requireActivity().runOnUiThread {
                checkLogin {
                    val carName = "${car?.seriesName}${car?.modelName}"

                    displayModel.toDriving?.invoke(bundleOf("carName" to carName, "seriesCode" to car?.seriesCode, "modelCode" to car?.modelCode))
                }
            }
        }
    }

    override fun navigateNewContainer(url: String) {
        requireActivity().runOnUiThread {
            // Opens the address in a new WebView screen with "immersive" set, so that screen pads
            // only the navigation bar.
            displayModel.toWebView?.invoke(bundleOf("url" to url, "immersive" to true))
        }
    }

    override fun back() {
        requireActivity().runOnUiThread { requireActivity().onBackPressed() }
    }

    override fun navigateOrder(position: Int) {
        requireActivity().runOnUiThread {
            checkLogin {
                navModel.moduleNavImpl?.navigateOrderRecord(position)
            }
        }
    }

    override fun ShopingMallbackHome() {
        requireActivity().runOnUiThread { navModel.moduleNavImpl?.navigateJWIndex() }
    }

    //拍照权限
    override fun requestCameraJS(count: Int) {
        // This fragment is passed as the result target, so the chosen images return to
        // onActivityResult under REQUEST_CODE_GET_IMG.
        requireActivity().runOnUiThread { KPhotoUtil.selectImage(requireActivity(), this, count) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 12 are passed to the location dispatcher.
        if (requestCode == 12) {
            locationDispatcher?.onRequestPermissionsResult(requestCode, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, another request code or missing data is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GET_IMG && data != null) {
            data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)?.let {
                //数组赋值需要执行清空操作
                displayModel.startLoading(false)
                UploadUtil.uploadImg(it) { originPath: List<String>, uploadPath: List<String> ->
                    displayModel.stopLoading(false)
                    // Both lists are cleared before refilling so they hold only the latest
                    // selection.
                    this.uploadPath.clear()
                    this.uploadPath.addAll(uploadPath)

                    this.imagePath.clear()
                    this.imagePath.addAll(originPath)

                    // Upload paths are joined with commas and no trailing one, e.g. ["a", "b"]
                    // becomes "a,b".
                    val sb = StringBuilder()
                    for (path in uploadPath) {
                        if (sb.isNotEmpty()) {
                            sb.append(",")
                        }
                        sb.append(path)
                    }
                    // The page is called only while the fragment is resumed; otherwise the lists
                    // are still updated but the page never gets this result.
                    if (isResumed) {
                        binding.webView.evaluateJavascript("javascript:cameraCallBack(\"${sb}\")") {

                        }
                    }
                }
            }
        }
    }

    private val imagePath = ArrayList<String>()
    private val uploadPath = ArrayList<String>()


    companion object {
        // Shared by every instance: it is the last fallback in parseUrl and one of the two origins
        // isOwnPage accepts.
        var defaultUrl = "http://www.shop.example:8080/#/pages/buyCar/index"

        // Null or empty input leaves the current default in place.
        fun updateDefaultUrl(url: String?) {
            if (!url.isNullOrEmpty()) {
                defaultUrl = url
            }
        }
    }
}
