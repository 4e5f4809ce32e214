package com.ralbetor.view.ui.webview

import java.io.IOException

/**
 * Page scripts call these methods by name through DeliJsImpl, so renaming one breaks the matching
 * script call.
 */
interface DeliJsInterface {

    // 请求登录
    fun navigateLogin()

    // 连接车机
    fun navigateDriving()

    /**
     * 登录成功，跳转连接车机跳转主界面
     *
     * @param carName 车品牌
     * @param seriesCode 车系code
     * @param modelCode  车型code
     */
    fun navigateDriving(carName: String?, seriesCode: String?, modelCode: String?)

    // 商城共用跳转车机连接协议
    @Throws(IOException::class)
    fun navigateDriving(carInfo: String?)

    // 跳转订单列表页
    fun navigateOrder(position: Int)

    // 新开一个webView 打开商城或者活动
    fun navigateNewContainer(url: String)

    // 返回首页
    fun ShopingMallbackHome()

    // 返回上级
    fun back()

    //  相机拍照
    fun requestCameraJS(count: Int)
}
