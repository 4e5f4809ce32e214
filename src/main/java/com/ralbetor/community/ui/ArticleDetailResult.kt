/*
 * Runs CommunityRequest.checkResult on an article detail head's code, message and payload, then
 * passes the same values to the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.ArticleItemHead

internal suspend fun articleDetailResult(
    data: ArticleItemHead?,
    succeedCallback: (code: Int?, msg: String?, data: ArticleItem?) -> Unit
) {
    CommunityRequest.checkResult(data?.code, data?.msg, data?.data)
    // No dispatcher switch happens here, so the callback runs in the caller's coroutine context; a
    // null head gives three nulls.
    succeedCallback(data?.code, data?.msg, data?.data)
}
