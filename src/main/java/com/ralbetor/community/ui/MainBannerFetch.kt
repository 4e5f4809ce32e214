/*
 * Requests the banner list by GET with fixed storeId 0 and orderCount 1 and parses it as
 * MainBanner. On the main thread, it passes the code, message and banner list to
 * CommunityRequest.checkResult, then to the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.BannerInfo
import com.ralbetor.community.bean.MainBanner
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getMainBannerBody(
    succeedCallback: ((code: Int?, msg: String?, data: List<BannerInfo>?) -> Unit)
) {
    val response =
        KtNetwork.requestWithHead(
            KtRequest()
                .path("/marketing/app/bannerList")
                .addParameter("storeId", "0")
                .addParameter("orderCount", "1")
                .method(Method.GET)
                .setOnProgressChangeListener { _ ->

                },
            MainBanner::class.java
        )
    withContext(Dispatchers.Main) {
        // checkResult runs before the callback, and both receive the same possibly-null values.
        CommunityRequest.checkResult(response?.code, response?.msg, response?.data)
        succeedCallback(response?.code, response?.msg, response?.data)
    }
}
