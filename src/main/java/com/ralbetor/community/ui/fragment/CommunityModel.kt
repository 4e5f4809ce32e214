/*
 * Holds the shared state of the community screens and routes their actions. Four LiveData streams
 * carry the current article, the page to refresh, the status bar transparency and an article
 * refresh request, and each is written with postValue. Navigation goes through single listener
 * lambdas that a host sets and any screen fires through the to* methods. Network calls go through
 * CommunityRequest and hand the caller either the response body or, for report and delete, whether
 * the code was 200.
 */
package com.ralbetor.community.ui.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.BannerInfo
import com.ralbetor.community.bean.BrandItem
import com.ralbetor.community.bean.CommentItem
import com.ralbetor.community.bean.TopicItem
import com.ralbetor.community.bean.TopicTag
import com.ralbetor.community.ui.CommunityRequest

/**
 * Origin codes that toArticleDetail passes to the listener stored by setArticleItemClicked.
 */
const val ARTICLE_FROM_NONE = 0
const val ARTICLE_FROM_MAIN = 1
const val ARTICLE_FROM_PROFILE = 2
const val ARTICLE_FROM_COMMUNITY_POPULAR = 3
const val ARTICLE_FROM_COMMUNITY_NEW = 4

class CommunityModel : ViewModel() {
    private val _articleItem = MutableLiveData<ArticleItem>()
    val articleItem: LiveData<ArticleItem> = _articleItem

    /**
     * Starts at -1, so an observer attached before any pageNeedUpdate call receives -1 rather than
     * a page index.
     */
    private val _updatePage = MutableLiveData(-1)
    val updatePage: LiveData<Int> = _updatePage

    private val _needTransparent = MutableLiveData(true)
    val needTransparent: LiveData<Boolean> = _needTransparent

    private val _needUpdateArticle = MutableLiveData(false)
    val needUpdateArticle: LiveData<Boolean> = _needUpdateArticle

    /**
     * Each listener slot holds one lambda. Calling its setter again replaces the previous one, and
     * the matching to* method does nothing while the slot is null.
     */
    private var onArticleItemClicked: ((Int) -> Unit)? = null

    private var onBrandItemClicked: ((Bundle?) -> Unit)? = null

    private var onAddArticleClicked: (() -> Unit)? = null

    private var onSearchClicked: (() -> Unit)? = null

    private var onReportClicked: ((String) -> Unit)? = null

    /**
     * Public, unlike the other listeners, so these are assigned and invoked directly with no
     * setter or to* wrapper.
     */
    var toAllTopic: (() -> Unit)? = null
    var allTopicItemClicked: ((Bundle) -> Unit)? = null

    /**
     * Read by ICommunityFragment.updatePadding as the action bar part of the top padding, and
     * stays 0 until assigned.
     */
    var actionBarHeight = 0
    /**
     * Starts true. ICommunityFragment.onResume reads it to decide whether to turn off the toolbar
     * update.
     */
    var isPause = true

    /**
     * postValue may be called from any thread. When several posts land before the main thread
     * runs, observers receive only the last value.
     */
    fun pageNeedUpdate(pos: Int) {
        _updatePage.postValue(pos)
    }

    fun requestUpdateArticle(needUpdate: Boolean) {
        _needUpdateArticle.postValue(needUpdate)
    }

    fun updateCurArticle(article: ArticleItem) {
        _articleItem.postValue(article)
    }

    fun updateStatusBar(isTransparent: Boolean) {
        _needTransparent.postValue(isTransparent)
    }

    fun setArticleItemClicked(onClicked: (Int) -> Unit) {
        onArticleItemClicked = onClicked
    }

    /**
     * With no argument, the listener receives ARTICLE_FROM_MAIN.
     */
    fun toArticleDetail(from: Int = ARTICLE_FROM_MAIN) {
        onArticleItemClicked?.invoke(from)
    }

    fun setBrandItemClicked(onClicked: (Bundle?) -> Unit) {
        onBrandItemClicked = onClicked
    }

    /**
     * The bundle defaults to null, so toBrandDetail() hands the listener null.
     */
    fun toBrandDetail(bundle: Bundle? = null) {
        onBrandItemClicked?.invoke(bundle)
    }

    fun setAddArticleClicked(onClicked: () -> Unit) {
        onAddArticleClicked = onClicked
    }

    fun toAddArticle() {
        onAddArticleClicked?.invoke()
    }

    fun toArticleReport(id: String) {
        onReportClicked?.invoke(id)
    }

    fun setReportClicked(onClicked: (String) -> Unit) {
        onReportClicked = onClicked
    }

    fun setSearchClicked(onClicked: () -> Unit) {
        onSearchClicked = onClicked
    }

    fun toSearch() {
        onSearchClicked?.invoke()
    }

    /**
     * Of the three values CommunityRequest passes back, only the third reaches the caller. The
     * first two are dropped here and in the similar wrappers below.
     */
    fun requestRecommend(succeedCallback: (articleList: List<ArticleItem>?) -> Unit) {
        CommunityRequest.postRecommend { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun postComment(
        articleId: Long,
        page: Int,
        succeedCallback: (response: List<CommentItem>?) -> Unit
    ) {
        CommunityRequest.postComment(articleId, page) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun getLikeArticle(id: Long, like: Boolean, succeedCallback: (response: Int?) -> Unit) {
        CommunityRequest.getLikeArticle(id, like) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    /**
     * A null id is sent as 0L. The callback goes to CommunityRequest unchanged, so it receives
     * whatever that request delivers.
     */
    fun getDoFollow(id: Long?, follow: Int, succeedCallback: (response: Int?) -> Unit) {
        CommunityRequest.getDoFollow(id ?: 0L, follow, succeedCallback)
    }

    fun getTopicTags(callback: (List<TopicTag>?) -> Unit) {
        CommunityRequest.getTopicTags { _, _, tags ->
            callback.invoke(tags)
        }
    }

    fun postAddComment(
        commentFlag: Long,
        replyContent: String,
        succeedCallback: (response: Int?) -> Unit
    ) {
        CommunityRequest.postAddComment(
            commentFlag,
            replyContent,
            succeedCallback
        )
    }

    fun postPushArticle(
        content: String,
        picture: String,
        dynamicsTypeIds: String,
        succeedCallback: (response: Int?) -> Unit
    ) {
        CommunityRequest.postPushArticle(content, picture, dynamicsTypeIds, succeedCallback)
    }

    fun loadAllArticle(
        content: String = "",
        page: Int,
        succeedCallback: (response: List<ArticleItem>?) -> Unit
    ) {
        // The page size is fixed at 10 for every call.
        CommunityRequest.postAllArticle(content, page, 10) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun getArticleDetail(articleId: Long, succeedCallback: (response: ArticleItem?) -> Unit) {
        CommunityRequest.postArticleDetail(articleId) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun getMainBanner(succeedCallback: (response: List<BannerInfo>?) -> Unit) {
        CommunityRequest.getMainBanner { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun getMyArticle(id: String, succeedCallback: (response: List<ArticleItem>?) -> Unit) {
        CommunityRequest.postMyArticle(id) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    // Uses the request's default page size
    fun getBrandList(page: Int, succeedCallback: (totalPage: Int, data: List<BrandItem>?) -> Unit) {
        // For example, a null response yields (1, null), and a response with totalPage 4 yields
        // (4, its data).
        CommunityRequest.getBrandList(page) { _, _, response ->
            succeedCallback.invoke(response?.totalPage ?: 1, response?.data)
        }
    }

    fun getRecommendBrand(succeedCallback: (response: BrandItem?) -> Unit) {
        // Asks for page 1 with recommendFlag 1 and uses the first brand returned. The callback
        // gets null when the response or its data is missing or empty.
        CommunityRequest.getBrandList(1, 1) { _, _, response ->
            if (response?.data.isNullOrEmpty()) {
                succeedCallback.invoke(null)
            } else {
                succeedCallback.invoke(response?.data?.get(0))
            }
        }
    }

    fun getTopicList(isHot: Boolean = false, succeedCallback: (List<TopicItem>?) -> Unit) {
        CommunityRequest.getTopicList(isHot) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun postRecommendTopic(page: Int, succeedCallback: (List<ArticleItem>?) -> Unit) {
        CommunityRequest.postRecommendTopic(page) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun postPopularTopic(page: Int, id: String, succeedCallback: (List<ArticleItem>?) -> Unit) {
        CommunityRequest.postPopularTopic(page, id) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun postNewTopic(page: Int, id: String, succeedCallback: (List<ArticleItem>?) -> Unit) {
        CommunityRequest.postNewTopic(page, id) { _, _, response ->
            succeedCallback.invoke(response)
        }
    }

    fun reportArticle(
        dynamicsId: String,
        type: String,
        reason: String,
        callback: (Boolean) -> Unit
    ) {
        // Only the status code is read: 200 gives true and any other code gives false. The message
        // and body are ignored.
        CommunityRequest.postReportArticle(dynamicsId, type, reason) { code, _, _ ->
            callback(
                if (code == 200) {
                    true
                } else {
                    false
                }
            )
        }
    }

    fun requestDeleteArticle(id: String, callback: (Boolean) -> Unit) {
        // Same rule as reportArticle: true only for code 200.
        CommunityRequest.postDeleteArticle(id) { code, _, _ ->
            callback(
                if (code == 200) {
                    true
                } else {
                    false
                }
            )
        }
    }
}
