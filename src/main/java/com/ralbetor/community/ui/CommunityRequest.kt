/*
 * Sends the community feature's network calls (article detail, comment pages, deletion, a user's
 * posts, likes, follows and brand pages) and hands each parsed result to a caller-supplied
 * callback. Every request is built with the fluent KtRequest builder and sent through
 * KtNetwork.requestWithHead, which parses the reply into a head class exposing code, msg and data.
 * The suspend *Body functions run on Dispatchers.IO, then switch to Dispatchers.Main to call
 * checkResult before the callback, in that order. The non-suspend launchers start this work in a
 * new CoroutineScope on Dispatchers.IO that is not stored anywhere, so they return at once and the
 * request runs to its end.
 */
package com.ralbetor.community.ui

import com.ralbetor.base.data.StringHead
import com.ralbetor.community.bean.ArticleCommentHead
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.ArticleItemHead
import com.ralbetor.community.bean.ArticleList
import com.ralbetor.community.bean.BannerInfo
import com.ralbetor.community.bean.BrandInfo
import com.ralbetor.community.bean.BrandInfoHead
import com.ralbetor.community.bean.CommentItem
import com.ralbetor.community.bean.TopicItem
import com.ralbetor.community.bean.TopicTag
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.network.util.MyBaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each *Body call runs the request on Dispatchers.IO and returns only after the callback has run on
 * the main thread. The launchers below start them without waiting.
 */
object CommunityRequest : MyBaseRequest() {
    /**
     * Posts to the dynamics detail path with the article id in the URL and parses the reply as
     * ArticleItemHead. Every field of the head is read with ?., so a null head reaches the
     * callback as (null, null, null).
     */
    suspend fun postArticleDetailBody(
        articleId: Long,
        succeedCallback: (Int?, String?, ArticleItem?) -> Unit
    ) = withContext(Dispatchers.IO) {
        val head = KtNetwork.requestWithHead(
            KtRequest()
            /**
             * /find/app-api/v2/dynamics/dynamics/{id}
             *
             * 获取动态详情
             *
             * */
            .path("/find/app-api/v2/dynamics/dynamics/${articleId}")
            .addParameter("content","")
            .method(Method.POST)
            .setOnProgressChangeListener{  }, ArticleItemHead::class.java)

        // Runs checkResult and the callback on the main thread, so the callback may touch views.
        // The outer withContext(Dispatchers.IO) resumes only after this block finishes, so a
        // caller awaiting the Body knows the callback has already run.
        withContext(Dispatchers.Main) {
            checkResult(head?.code, head?.msg, head?.data)
            succeedCallback.invoke(head?.code, head?.msg, head?.data)
        }
    }

    /**
     * Fetches one page of comments with the page size fixed at 10. For page 2 and article 42, the
     * path becomes .../commentPage/42?pageNum=2&pageSize=10, and pageNum "2" and pageSize "10" are
     * also added as request parameters.
     */
    suspend fun postCommentBody(
        articleId: Long,
        page: Int,
        succeedCallback: (Int?, String?, List<CommentItem>?) -> Unit
    ) = withContext(Dispatchers.IO) {
        val head = KtNetwork.requestWithHead(KtRequest()
            /**
             * /find/app-api/v2/dynamics/commentPage/{id}
             *
             * 用户评论分页列表
             * 动态编号
             *
             * */
            .path("/find/app-api/v2/dynamics/commentPage/$articleId?pageNum=$page&pageSize=10")
            .addParameter("pageNum",page.toString())
            .addParameter("pageSize","10")
            .method(Method.POST)
            .setOnProgressChangeListener{  }, ArticleCommentHead::class.java)

        withContext(Dispatchers.Main) {
            checkResult(head?.code, head?.msg, head?.data)
            // The comment head's data is itself a wrapper whose own data holds the list. A null at
            // either level gives the callback a null list, while checkResult still receives the
            // outer wrapper.
            succeedCallback.invoke(head?.code, head?.msg, head?.data?.data)
        }
    }
    /**
     * Deletes a published article identified by a String id and parses the reply as StringHead, so
     * the callback's third value is the server's string data.
     */
    suspend fun postDeleteArticleBody(
        id: String,
        succeedCallback: (Int?, String?, String?) -> Unit
    ) = withContext(Dispatchers.IO) {
        val head = KtNetwork.requestWithHead(KtRequest()
            /**
             * /find/app-api/v2/dynamics/deleteDynamics/{id}
             *
             * 删除发布动态
             * 动态编号
             *
             * */
            .path("/find/app-api/v2/dynamics/deleteDynamics/${id}")
            .addParameter("content","")
            .method(Method.POST)
            .setOnProgressChangeListener{  }, StringHead::class.java)

        withContext(Dispatchers.Main) {
            // Among the checkResult calls here, this is the only one passed a fourth argument,
            // true.
            checkResult(head?.code, head?.msg, head?.data, true)
            succeedCallback.invoke(head?.code, head?.msg, head?.data)
        }
    }
    /**
     * Loads the articles a user has published, parsed with ArticleList. The head's data goes
     * straight to the callback as List<ArticleItem>?.
     */
    suspend fun postMyArticleBody(
        id: String,
        succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
    ) = withContext(Dispatchers.IO) {
        val head = KtNetwork.requestWithHead(KtRequest()
            /**
             * /find/app-api/v2/dynamics/statisticsRelease/{id}
             *
             *  展示⽤户发布动态列表
             *
             * */
            .path("/find/app-api/v2/dynamics/statisticsRelease/${id}")
            .addParameter("content","")
            .method(Method.POST)
            .setOnProgressChangeListener{  }, ArticleList::class.java)

        withContext(Dispatchers.Main) {
            checkResult(head?.code, head?.msg, head?.data)
            succeedCallback.invoke(head?.code, head?.msg, head?.data)
        }
    }

    /**
     * 请求首页推荐数据
     */
    fun postRecommend(succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit) {
        // Each launcher like this one returns immediately, and the callback later arrives on the
        // main thread. Because the scope is created per call and never kept, nothing here can
        // cancel the request.
        CoroutineScope(Dispatchers.IO).launch {
            postRecommendBody(succeedCallback)
        }
    }

    /**
     * 请求首页评论
     * @param articleId 文章ID
     * @param page 请求的页数
     */
    fun postComment(
        articleId: Long,
        page: Int,
        succeedCallback: (Int?, String?, List<CommentItem>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postCommentBody(articleId, page, succeedCallback)
        }
    }

    /**
     * 点赞
     * @param id 文章ID
     * @param like true:点赞 false:取消点赞
     */
    fun getLikeArticle(id: Long, like: Boolean, succeedCallback: (Int?, String?, Int?) -> Unit) {
        // The flag picks the endpoint: like = true for id 7 posts nothing but calls /addLikes/7,
        // while like = false calls /cancelLikes/7. The same callback receives either result.
        CoroutineScope(Dispatchers.IO).launch {
            if (like) {
                getLikeArticleBody("/find/app-api/v2/dynamics/addLikes/${id}", succeedCallback)
            } else {
                getLikeArticleBody("/find/app-api/v2/dynamics/cancelLikes/${id}", succeedCallback)
            }
        }
    }

    /**
     * 关注对应id的文章
     */
    fun getDoFollow(id: Long, follow: Int, succeedCallback: (Int?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Sends a GET with both values in the path. For id 5 and follow 1, this gives
            // /find/app-api/v2/dynamics/addViews/5/1.
            val result = KtNetwork.requestWithHead(
                KtRequest().path("/find/app-api/v2/dynamics/addViews/${id}/${follow}").method(Method.GET)
                    .setOnProgressChangeListener { progress ->
                    }, StringHead::class.java
            )
            // Only the response code reaches the callback; msg and data are seen solely by
            // checkResult.
            withContext(Dispatchers.Main) {
                checkResult(result?.code, result?.msg, result?.data)
                succeedCallback(
                    result?.code
                )
            }
        }
    }

    fun getTopicTags(succeedCallback: (Int?, String?, List<TopicTag>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getTopicTagsBody(
                succeedCallback
            )
        }
    }

    /**
     * Passes the comment flag and reply text through unchanged to postAddCommentBody, and the
     * callback gets only a code.
     */
    fun postAddComment(
        commentFlag: Long, replyContent: String,
        succeedCallback: (Int?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postAddCommentBody(commentFlag, replyContent, succeedCallback)
        }
    }

    /**
     * Forwards the content, picture and type ids strings unchanged to postPushArticleBody.
     */
    fun postPushArticle(
        content: String, picture: String,
        dynamicsTypeIds: String,
        succeedCallback: (Int?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postPushArticleBody(content,picture,dynamicsTypeIds,succeedCallback)
        }
    }

    fun postAllArticle(
        content: String?,
        page: Int,
        pageSize: Int,
        succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postAllArticleBody(page, content,succeedCallback)
        }
    }

    /**
     * 请求所属文章详情
     * @param articleId 文章ID
     */
    fun postArticleDetail(
        articleId: Long,
        succeedCallback: (Int?, String?, ArticleItem?) -> Unit
    ) {
        // Starts postArticleDetailBody without waiting; see that function for how the result is
        // delivered.
        CoroutineScope(Dispatchers.IO).launch {
            postArticleDetailBody(articleId, succeedCallback)
        }
    }

    /**
     * 获取主界面Banner
     */
    fun getMainBanner(succeedCallback: (Int?, String?, List<BannerInfo>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getMainBannerBody(succeedCallback)
        }
    }

    fun postMyArticle(id: String, succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            postMyArticleBody(id, succeedCallback)
        }
    }

    /**
     * 获取品牌列表
     */
    fun getBrandList(
        page: Int,
        recommendFlag: Int = 0,
        succeedCallback: (Int?, String?, BrandInfo?) -> Unit
    ) {
        // Requests a brand page with page size fixed at 10, passed both in the query string and as
        // parameters, and parses it into BrandInfoHead whose data is a single BrandInfo.
        CoroutineScope(Dispatchers.IO).launch {
            val result = KtNetwork.requestWithHead(
                KtRequest()
                    .path("/find/app-api/v2/brand/getBrandPage?pageNum=${page}&pageSize=10")
                    .addParameter("pageNum", page.toString())
                    .addParameter("pageSize", "10")
                    .method(Method.POST)
                    .setOnProgressChangeListener { progress ->
                    }
                    .apply {
                        // recommendFlag is sent only when it is non-zero. The default 0 leaves the
                        // parameter out entirely, while recommendFlag = 1 adds recommendFlag "1".
                        if (recommendFlag != 0) {
                            addParameter("recommendFlag", recommendFlag.toString())
                        }
                    }, BrandInfoHead::class.java
            )
            withContext(Dispatchers.Main) {
                // checkResult runs before the callback here as well, with the whole BrandInfo
                // passed as data.
                checkResult(result?.code, result?.msg, result?.data)
                succeedCallback(
                    result?.code,
                    result?.msg,
                    result?.data
                )
            }
        }
    }

    /**
     * isHot defaults to false when the caller omits it, and the value is forwarded unchanged to
     * getTopicListBody.
     */
    fun getTopicList(
        isHot: Boolean = false,
        succeedCallback: (Int?, String?, List<TopicItem>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            getTopicListBody(isHot, succeedCallback)
        }
    }

    fun postRecommendTopic(
        page: Int,
        succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postRecommendTopicBody(page, succeedCallback)
        }
    }

    /**
     * 话题-流行
     * 根据id和页数，获取话题下对应页数的流行内容
     * @param page 当前页
     * @param id 当前话题id
     */
    fun postPopularTopic(
        page: Int,
        id: String,
        succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
    ) {
        // The page number and the topic id string are passed through in that order to
        // postPopularTopicBody.
        CoroutineScope(Dispatchers.IO).launch {
            postPopularTopicBody(page, id, succeedCallback)
        }
    }

    /**
     * 话题-最新
     * 根据id和页数，获取话题下对应页数的最新内容
     * @param page 当前页
     * @param id 当前话题id
     */
    fun postNewTopic(
        page: Int,
        id: String,
        succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
    ) {
        // This mirrors postPopularTopic, with the same arguments, but delegates to
        // postNewTopicBody.
        CoroutineScope(Dispatchers.IO).launch {
            postNewTopicBody(page, id, succeedCallback)
        }
    }

    /**
     * 评论、回复举报
     */
    fun postReportArticle(
        dynamicsId: String,
        type: String,
        reason: String,
        succeedCallback: (Int?, String?, String?) -> Unit
    ) {
        // Forwards the dynamics id, report type and reason strings unchanged to
        // postReportArticleBody.
        CoroutineScope(Dispatchers.IO).launch {
            postReportArticleBody(dynamicsId, type, reason, succeedCallback)
        }
    }

    fun postDeleteArticle(
        id: String,
        succeedCallback: (Int?, String?, String?) -> Unit
    ) {
        // Starts postDeleteArticleBody without waiting, and the callback receives the code, msg
        // and string data on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            postDeleteArticleBody(id, succeedCallback)
        }
    }
}
