/*
 * Searches community articles for a typed word and shows them in a paged list with pull-to-refresh
 * and load-more. The search button, refresh and load-more all go through loadContent, which shares
 * curPage and searchWord and asks the activity-scoped CommunityModel for one page. Page 1 replaces
 * the list and later pages are appended. Tapping an item records its position before opening the
 * detail screen, so the model's articleItem updates can be written back into that row.
 */
package com.ralbetor.neomorauto.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.ralbetor.community.adapter.CommunityPostAdapter
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentSearchBinding
import com.ralbetor.view.adapter.MyRefreshViewHolder
import com.ralbetor.view.util.WindowUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    private var communityPostAdapter: CommunityPostAdapter? = null
    private val communityModel: CommunityModel by activityViewModels()
    /**
     * Starts at 1 and is set back to 1 by each new search or refresh, while load-more raises it
     * before loading.
     */
    private var curPage = 1
    private var searchWord = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchBinding {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updateToolbar() {
        displayModel.setToolBarDisplayed(false)
    }

    override fun initListener() {
        with(binding) {
            backBtn.clickWithDebounce { findNavController().popBackStack() }
            searchBtn.clickWithDebounce {
                filedSearch.editText?.clearFocus()
                WindowUtil.closeInputMethod(root)
                // Kept in a field so that refresh and load-more reuse the last submitted word, not
                // whatever the field holds later.
                searchWord = filedSearch.editText?.string() ?: ""
                curPage = 1
                loadContent()
            }
            // Refresh and load-more pass type 1 and 2, so loadContent ends the matching layout
            // indicator instead of the full-screen loader.
            refreshLayout.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
                override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
                    curPage = 1
                    loadContent(1)
                }

                override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
                    ++curPage
                    loadContent(2)
                    // Returning true keeps the load-more footer showing until loadContent calls
                    // endLoadingMore.
                    return true
                }

            })
        }
    }

    /**
     * Type selects which indicator is stopped: 0 is the full-screen loader from the search button,
     * 1 the refresh header and 2 the load-more footer. For example, after two load-mores curPage
     * is 3, so loadContent(2) requests page 3, appends it and ends the footer.
     */
    private fun loadContent(type: Int = 0, word: String = searchWord, page: Int = curPage) {
        with(binding) {
            if (type == 0) {
                displayModel.startLoading()
            }
            communityModel.loadAllArticle(word, page) {
                // The empty state is decided only on page 1, so a later page that returns nothing
                // leaves the earlier results and the empty-state display as they were.
                if (page == 1) {
                    communityPostAdapter?.update(it)
                    displayModel.displayEmptyData(it.isNullOrEmpty())
                } else {
                    communityPostAdapter?.add(it)
                }
                when (type) {
                    0 -> {
                        displayModel.stopLoading()
                    }
                    1 -> {
                        refreshLayout.endRefreshing()
                    }
                    2 -> {
                        refreshLayout.endLoadingMore()
                    }
                }
            }
        }
    }

    /**
     * Stays -1 until an item is tapped, and the articleItem observer uses it to choose the row to
     * replace.
     */
    private var clickedPos = -1

    override fun initView() {
        super.initView()
        binding.refreshLayout.setRefreshViewHolder(MyRefreshViewHolder(requireContext(), true))
        communityPostAdapter = CommunityPostAdapter(onItemClicked = { pos, post ->
            clickedPos = pos
            //带着ID跳转详情页面
            communityModel.updateCurArticle(post)
            findNavController().navigate(R.id.action_searchFragment_to_articleDetailFragment)
        })
        communityPostAdapter?.onImageClicked = { _, _ -> }
        communityPostAdapter?.onLikeClicked = { it, function ->
            checkLogin {
                // Passes likeState == 0 as the flag, so a post with state 0 sends true and any
                // other state sends false, and the reply goes back through the adapter's callback.
                communityModel.getLikeArticle(it.id, it.likeState == 0) {
                    function.invoke(it)
                }
            }
        }
        communityPostAdapter?.onFollowClicked = { id, status, function ->
            checkLogin {
                // Follow wraps its request in the full-screen loader and stops it before handing
                // the result back to the adapter.
                displayModel.startLoading()
                communityModel.getDoFollow(id, status) {
                    displayModel.stopLoading()
                    function.invoke(it)
                }
            }
        }
        communityPostAdapter?.onTopicClicked = { s, i ->
            communityModel.toBrandDetail(bundleOf("title" to s, "id" to i))
        }
        binding.newsRv.adapter = communityPostAdapter
        // initView runs once per fragment, so the observer lives as long as the fragment: a post
        // changed in the detail reaches it on return, and it goes when the search is left.
        communityModel.articleItem.observe(this) { article ->
            communityPostAdapter?.update(clickedPos, article)//更新点击的指定条目
        }
    }

    override fun needDestroy() = false
}
