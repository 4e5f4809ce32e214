/*
 * Builds the community hub. A header with hot topics and an all-topics button sits above a paged
 * list of posts from recommended topics. loadContent fetches page 1 of both lists or a further
 * page of posts. It runs on first show, on a pull and when updatePage emits 2. Post, topic, like
 * and follow clicks go to communityModel, with likes and follows wrapped in checkLogin. clickedPos
 * remembers the opened post so that an edited copy arriving through articleItem replaces it in
 * place.
 */
package com.ralbetor.community.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.ralbetor.community.adapter.CommunityTopicAdapter
import com.ralbetor.community.adapter.CommunityTopicPostAdapter
import com.ralbetor.community.databinding.FragmentCCommunityBinding
import com.ralbetor.community.databinding.LayoutCommunityTopicHeadBinding
import com.ralbetor.view.adapter.MyRefreshViewHolder
import com.ralbetor.view.legacy.nineimgview.util.ImagePreView
import com.ralbetor.view.window.clickWithDebounce
import com.github.iielse.imageviewer.ImageViewerActionViewModel

/**
 * 社区：热门话题和推荐话题下的帖子
 */
class CCommunityFragment : ICommunityFragment<FragmentCCommunityBinding>() {

    private var postAdapter: CommunityTopicPostAdapter? = null
    private var topicAdapter: CommunityTopicAdapter? = null
    private var curPage = 1
    /**
     * Data index of the last opened post, or -1 before any click; checked against the list and the
     * id before use.
     */
    private var clickedPos = -1

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCCommunityBinding {
        _binding = FragmentCCommunityBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // Inflated with attachToParent false because the adapter adds it as a header, not the
        // RecyclerView.
        val head = LayoutCommunityTopicHeadBinding.inflate(layoutInflater, binding.rvTopic, false)
        topicAdapter = CommunityTopicAdapter {
            communityModel.toBrandDetail(bundleOf("title" to it.typeName, "id" to it.id))
        }
        head.rvPopularTopic.adapter = topicAdapter
        head.allTopicBtn.clickWithDebounce {
            communityModel.toAllTopic?.invoke()
        }

        postAdapter = CommunityTopicPostAdapter { pos, article ->
            // The header row comes first, so the list position is one less.
            clickedPos = pos - (postAdapter?.headerLayoutCount ?: 0)
            communityModel.updateCurArticle(article)
            communityModel.toArticleDetail()
        }.apply {
            addHeaderView(head.root)
            onImageClicked = { imgList, pos ->
                if (!imgList.isNullOrEmpty()) {
                    ImagePreView.preview(requireContext(), imgList, pos) {
                        // The lambda given to preview dismisses the viewer through the
                        // ImageViewerActionViewModel shared at activity scope.
                        ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel::class.java).dismiss()
                    }
                }
            }
            onLikeClicked = { article, responseHandler ->
                checkLogin {
                    // Passes true when likeState is 0 and false otherwise; the adapter's
                    // responseHandler gets the reply.
                    communityModel.getLikeArticle(article.id, article.likeState == 0, responseHandler)
                }
            }
            onFollowClicked = { id, follow, responseHandler ->
                checkLogin {
                    // A follow holds the loading indicator until communityModel replies, then
                    // hands the result to the adapter.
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
        }
        binding.rvTopic.adapter = postAdapter
        binding.refreshLayout.setRefreshViewHolder(MyRefreshViewHolder(requireContext(), true))

        //文章在详情页修改后同步到列表
        communityModel.articleItem.observe(viewLifecycleOwner) {
            val data = postAdapter?.data ?: return@observe
            // After a refresh the index can point at another post, so the id must match too;
            // clickedPos 5 after the list shrank to 3 posts is ignored.
            if (clickedPos in data.indices && data[clickedPos].id == it.id) postAdapter?.setData(clickedPos, it)
        }
        loadContent(1)
    }

    override fun initListener() {
        binding.refreshLayout.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
                loadContent(1, true)
            }

            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
                // There is no page count here, so load-more always asks for the next page.
                loadContent(curPage + 1, true)
                return true
            }
        })
        communityModel.updatePage.observe(viewLifecycleOwner) {
            // The binding check keeps a reload from running when there is no view.
            if (it == 2 && _binding != null) loadContent(1)
        }
    }

    /**
     * Page 1 also reloads the hot topics and replaces the posts; later pages append posts.
     */
    private fun loadContent(page: Int, byGesture: Boolean = false) {
        if (!byGesture) displayModel.startLoading()
        if (page == 1) {
            // The topic request runs beside the post request and never ends the loading state;
            // only the post reply does.
            communityModel.getTopicList(true) {
                topicAdapter?.update(it)
            }
        }
        communityModel.postRecommendTopic(page) { list ->
            if (_binding == null) return@postRecommendTopic
            if (byGesture) {
                binding.refreshLayout.endRefreshing()
                binding.refreshLayout.endLoadingMore()
            } else {
                displayModel.stopLoading()
            }
            // A null reply keeps curPage, so load-more asks for the same page again.
            if (list != null) curPage = page
            if (page == 1) {
                // Page 1 passes a null list to setList as well, while later pages append only a
                // non-null list.
                postAdapter?.setList(list)
            } else if (list != null) {
                postAdapter?.addData(list)
            }
        }
    }

    override fun updateToolbar() {
        displayModel.setToolBarDisplayed(false)
    }
}
