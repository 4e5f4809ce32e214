/*
 * Shows one list of posts whose source is chosen by the from argument: the hub's latest posts, a
 * member's posts, or a topic's popular or newest posts. loadContent sends each page request to the
 * matching communityModel call. One shared onLoaded handler ends the loading state, tracks curPage
 * and replaces or appends rows. Only the hub list listens to updatePage and needUpdateArticle.
 * from also decides padding, toolbar handling, delete buttons and whether load-more is allowed.
 */
package com.ralbetor.community.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.adapter.CommunityPostAdapter
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.databinding.FragmentCNewsBinding
import com.ralbetor.view.adapter.MyRefreshViewHolder
import com.ralbetor.view.legacy.nineimgview.util.ImagePreView
import com.ralbetor.view.window.FLAG_NAVIGATION_BAR_ENABLE
import com.ralbetor.view.window.FLAG_STATUS_BAR_ENABLE
import com.ralbetor.view.window.FLAG_TOOL_BAR_ENABLE
import com.github.iielse.imageviewer.ImageViewerActionViewModel

/**
 * 帖子列表
 * from 0: the hub's latest posts; 2: one member's posts (memberId, or the user's own);
 * 3 / 4: a topic's popular / newest posts (id).
 */
class CNewsFragment() : ICommunityFragment<FragmentCNewsBinding>() {

    /**
     * Keeps from and id in arguments so they survive recreation through the no-argument
     * constructor.
     */
    constructor(from: Int, id: String) : this() {
        arguments = bundleOf("from" to from, "id" to id)
    }

    /**
     * Read from arguments on each access; missing arguments give 0.
     */
    private val from get() = arguments?.getInt("from", 0) ?: 0
    private var communityPostAdapter: CommunityPostAdapter? = null
    private var curPage = 1
    /**
     * Adapter position of the last opened post, or -1 before any click.
     */
    private var clickedPos = -1

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCNewsBinding {
        _binding = FragmentCNewsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // Only the user's own posts can be deleted.
        val memberId = arguments?.get("memberId")?.toString()
        // With no memberId the list shows the user's own posts, so delete is offered; a memberId
        // equal to UserSp.userId qualifies as well.
        val showDelete = from == ARTICLE_FROM_PROFILE && (memberId == null || memberId == UserSp.userId.toString())
        // The first flag is true only for sources whose constant is below
        // ARTICLE_FROM_COMMUNITY_POPULAR, so the constants' numeric order matters.
        communityPostAdapter = CommunityPostAdapter(from < ARTICLE_FROM_COMMUNITY_POPULAR, showDelete) { pos, article ->
            clickedPos = pos
            communityModel.updateCurArticle(article)
            communityModel.toArticleDetail(from)
        }.apply {
            onImageClicked = { imgList, pos ->
                if (!imgList.isNullOrEmpty()) {
                    ImagePreView.preview(requireContext(), imgList, pos) {
                        ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel::class.java).dismiss()
                    }
                }
            }
            onLikeClicked = { article, responseHandler ->
                checkLogin {
                    communityModel.getLikeArticle(article.id, article.likeState == 0, responseHandler)
                }
            }
            onFollowClicked = { id, follow, responseHandler ->
                checkLogin {
                    displayModel.startLoading()
                    communityModel.getDoFollow(id, follow) {
                        displayModel.stopLoading()
                        responseHandler.invoke(it)
                    }
                }
            }
            onTopicClicked = { title, id ->
                communityModel.toBrandDetail(bundleOf("title" to title, "id" to id))
            }
            onDeleteArticleClicked = { articleId, holder ->
                communityModel.requestDeleteArticle(articleId) {
                    // The row is removed only when the delete request reports success.
                    if (it) holder.deleteItem(articleId)
                }
            }
        }
        binding.rvNews.adapter = communityPostAdapter
        // The second argument is false only for a member's list.
        binding.refreshLayout.setRefreshViewHolder(MyRefreshViewHolder(requireContext(), from != ARTICLE_FROM_PROFILE))

        //文章在详情页修改后同步到列表
        communityModel.articleItem.observe(viewLifecycleOwner) {
            // Hands the edited article and the remembered position straight to the adapter's
            // update.
            communityPostAdapter?.update(clickedPos, it)
        }
        loadContent(1)
    }

    override fun initListener() {
        binding.refreshLayout.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
                loadContent(1, true)
            }

            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
                // A member's posts come in one response, so only the other lists page.
                if (from == ARTICLE_FROM_PROFILE) return false
                loadContent(curPage + 1, true)
                return true
            }
        })
        if (from == ARTICLE_FROM_NONE) {
            // Only the hub list observes these signals; other lists reload only on first show or
            // by gesture.
            communityModel.updatePage.observe(viewLifecycleOwner) {
                // The hub list's reload signal is 1.
                if (it == 1 && _binding != null) loadContent(1)
            }
            // 发布文章后刷新最新列表
            communityModel.needUpdateArticle.observe(viewLifecycleOwner) {
                if (it == true && _binding != null) {
                    // The flag is cleared before reloading so that the stored true is not acted on
                    // again when an observer attaches to a new view.
                    communityModel.requestUpdateArticle(false)
                    loadContent(1)
                }
            }
        }
    }

    /**
     * Page 1 replaces the list and shows the empty image when nothing came back; later pages
     * append.
     */
    private fun loadContent(page: Int, byGesture: Boolean = false) {
        if (!byGesture) displayModel.startLoading()
        // One handler serves all four sources, so paging, the empty image and the loading state
        // follow the same rules for each.
        val onLoaded: (List<ArticleItem>?) -> Unit = { list ->
            if (_binding != null) {
                if (byGesture) {
                    binding.refreshLayout.endRefreshing()
                    binding.refreshLayout.endLoadingMore()
                } else {
                    displayModel.stopLoading()
                }
                // A null list keeps curPage, so load-more retries the page that failed.
                if (list != null) curPage = page
                if (page == 1) {
                    communityPostAdapter?.update(list)
                    binding.emptyDataIv.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                } else {
                    communityPostAdapter?.add(list)
                }
            }
        }
        // A missing id is sent to the topic requests as an empty string.
        val id = arguments?.getString("id") ?: ""
        when (from) {
            // A member's request takes no page; the memberId argument is used first, then the
            // logged-in user's id.
            ARTICLE_FROM_PROFILE -> communityModel.getMyArticle(
                arguments?.get("memberId")?.toString() ?: UserSp.userId.toString(), onLoaded
            )
            ARTICLE_FROM_COMMUNITY_POPULAR -> communityModel.postPopularTopic(page, id, onLoaded)
            ARTICLE_FROM_COMMUNITY_NEW -> communityModel.postNewTopic(page, id, onLoaded)
            else -> communityModel.loadAllArticle(page = page, succeedCallback = onLoaded)
        }
    }

    override fun updatePadding() {
        when (from) {
            ARTICLE_FROM_NONE -> super.updatePadding()
            // A member's list pads for the status bar, toolbar and navigation bar together.
            ARTICLE_FROM_PROFILE -> enableBarPadding(FLAG_STATUS_BAR_ENABLE or FLAG_TOOL_BAR_ENABLE or FLAG_NAVIGATION_BAR_ENABLE)
            // Topic pages sit inside CommunityDetailFragment, which already has the padding.
            else -> view?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The hub's pause state only concerns the hub's pages; a member's list always sets its title.
        if (from == ARTICLE_FROM_PROFILE && communityModel.isPause) updateToolbar()
    }

    override fun updateToolbar() {
        when (from) {
            // The hub list hides the shared toolbar, a member's list shows it with the
            // toolbarTitle argument, and topic lists change nothing.
            ARTICLE_FROM_NONE -> displayModel.setToolBarDisplayed(false)
            ARTICLE_FROM_PROFILE -> displayModel.updateBarStatus {
                // A missing toolbarTitle gives an empty title.
                it.title(arguments?.getString("toolbarTitle") ?: "")
            }
        }
    }
}
