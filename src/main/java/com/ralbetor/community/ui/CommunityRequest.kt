package com.ralbetor.community.ui

import com.ralbetor.base.data.StringHead
import com.ralbetor.community.bean.ArticleCommentHead
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.ArticleItemHead
import com.ralbetor.community.bean.ArticleList
import com.ralbetor.community.bean.CommentItem
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.network.util.MyBaseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs the request on Dispatchers.IO and returns only after the callback has run on the
 * main thread.
 */
object CommunityRequest : MyBaseRequest() {
    suspend fun postArticleDetail(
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

        // Results go back on the main thread so the callback can update views. head may be null,
        // and then all three callback arguments are null.
        withContext(Dispatchers.Main) {
            checkResult(head?.code, head?.msg, head?.data)
            succeedCallback.invoke(head?.code, head?.msg, head?.data)
        }
    }

    suspend fun postComment(
        articleId: Long,
        page: Int,
        succeedCallback: (Int?, String?, List<CommentItem>?) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Page size is fixed at 10. pageNum and pageSize go into both the path query string and
        // the parameters, so keep the two in step when changing either.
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
            // The comment list sits one level deeper than in the other calls, inside the page
            // object's own data field.
            succeedCallback.invoke(head?.code, head?.msg, head?.data?.data)
        }
    }
    suspend fun postDeleteArticle(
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
            // This is the only call that passes true as the fourth argument to checkResult.
            checkResult(head?.code, head?.msg, head?.data, true)
            succeedCallback.invoke(head?.code, head?.msg, head?.data)
        }
    }
    suspend fun postMyArticle(
        id: String,
        succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Despite its name, list holds the whole response head, and the callback receives its
        // data.
        val list = KtNetwork.requestWithHead(KtRequest()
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
            checkResult(list?.code, list?.msg, list?.data)
            succeedCallback.invoke(list?.code, list?.msg, list?.data)
        }
    }
}
