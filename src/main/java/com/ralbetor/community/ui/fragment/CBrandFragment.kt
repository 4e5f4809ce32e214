/*
 * Shows the brand list with pull-to-refresh and paging. Tapping a brand that has a url asks
 * displayModel to open it in a web view with a toolbar and the brand's title. loadContent fetches
 * a page through communityModel. Page 1 is reloaded on first show, on a pull and when updatePage
 * emits 3. curPage and totalPage come from each reply and decide whether load-more may ask for
 * another page.
 */
package com.ralbetor.community.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.ralbetor.community.adapter.CommunityBrandAdapter
import com.ralbetor.community.databinding.FragmentCNewsBinding
import com.ralbetor.view.adapter.MyRefreshViewHolder

/**
 * 品牌列表，点击打开品牌的网页
 */
class CBrandFragment : ICommunityFragment<FragmentCNewsBinding>() {

    private var brandAdapter: CommunityBrandAdapter? = null
    /**
     * Last page that returned a list; load-more asks for curPage + 1.
     */
    private var curPage = 1
    /**
     * Page count from the latest reply, so curPage 2 with totalPage 2 means nothing more to load.
     */
    private var totalPage = 1

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCNewsBinding {
        _binding = FragmentCNewsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        brandAdapter = CommunityBrandAdapter {
            if (!it.url.isNullOrEmpty()) {
                displayModel.toWebView?.invoke(
                    bundleOf("url" to it.url, "immersive" to false, "toolbar" to true, "title" to it.title)
                )
            }
        }
        binding.rvNews.adapter = brandAdapter
        binding.refreshLayout.setRefreshViewHolder(MyRefreshViewHolder(requireContext(), true))
        loadContent(1)
    }

    override fun initListener() {
        binding.refreshLayout.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
                loadContent(1, true)
            }

            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
                // No more pages past the last one the server reported.
                if (curPage >= totalPage) return false
                loadContent(curPage + 1, true)
                return true
            }
        })
        communityModel.updatePage.observe(viewLifecycleOwner) {
            // The binding check skips the reload when the view is gone, because loadContent
            // touches the binding.
            if (it == 3 && _binding != null) loadContent(1)
        }
    }

    private fun loadContent(page: Int, byGesture: Boolean = false) {
        // A gesture already shows the refresh header, so only other loads use the shared loading
        // indicator.
        if (!byGesture) displayModel.startLoading()
        communityModel.getBrandList(page) { total, list ->
            if (_binding == null) return@getBrandList
            if (byGesture) {
                binding.refreshLayout.endRefreshing()
                binding.refreshLayout.endLoadingMore()
            } else {
                displayModel.stopLoading()
            }
            totalPage = total
            // A null list leaves curPage unchanged, so the next load-more asks for the same page
            // again.
            if (list != null) curPage = page
            if (page == 1) {
                brandAdapter?.update(list)
                // The empty image shows for an empty or null first page.
                binding.emptyDataIv.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                // Later pages hand the list to the adapter as received, null included.
                brandAdapter?.add(list)
            }
        }
    }

    override fun updateToolbar() {
        displayModel.setToolBarDisplayed(false)
    }
}
