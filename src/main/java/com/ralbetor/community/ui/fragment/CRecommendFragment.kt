/*
 * Runs the recommend tab of the community screen, which shows a banner carousel, recommended
 * articles, popular topics and one featured brand. initView builds the adapters once, wires their
 * click callbacks to communityModel and displayModel, then calls updateData. updateData starts all
 * four requests through communityModel and fills the views from each callback. Pull-to-refresh
 * reaches updateData(true) through refreshDelegate; the scroll listener detaches that delegate
 * once the page scrolls down and reattaches it after the page returns to the top. Status bar
 * styling depends on whether the banner is visible and on the scroll offset.
 */
package com.ralbetor.community.ui.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ralbetor.community.adapter.CommunityPostAdapter
import com.ralbetor.community.adapter.CommunityTopicAdapter
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.BannerInfo
import com.ralbetor.community.databinding.FragmentCRecommendBinding
import com.ralbetor.view.adapter.MyRefreshLayoutDelegate
import com.ralbetor.view.adapter.MyRefreshViewHolder
import com.ralbetor.view.legacy.nineimgview.util.ImagePreView
import com.ralbetor.view.window.clickWithDebounce
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator

class CRecommendFragment : ICommunityFragment<FragmentCRecommendBinding>() {

    /**
     * Created once in initBanner; the null check there keeps the same instance when the view is
     * rebuilt.
     */
    private var bannerImageAdapter: BannerImageAdapter<BannerInfo>? = null

    /**
     * Stored as fields rather than per view, so a rebuilt view gets the same adapter with its rows
     * already filled.
     */
    var communityPostAdapter: CommunityPostAdapter? = null
    var communityTopicAdapter: CommunityTopicAdapter? = null

    private var hasDelegate = false
    /**
     * Read by the delayed check in the scroll listener, which reattaches the refresh delegate only
     * while this is false.
     */
    private var hasScrollHandled = false

    private val refreshDelegate = object : MyRefreshLayoutDelegate() {
        override fun onRefresh() {
            // Passes noLoading = true, so the request ends the pull spinner instead of the global
            // loading overlay.
            updateData(true)
        }
    }

    /**
     * Adapter position of the last article opened; starts at -1 and is the row replaced when the
     * detail screen sends back an edited article.
     */
    private var clickedPos = -1

    /**
     * Last recommend result, cleared and refilled on every response; a newly created adapter is
     * seeded from it.
     */
    var articles = mutableListOf<ArticleItem>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCRecommendBinding {
        return FragmentCRecommendBinding.inflate(inflater, container, false)
    }

    var needTransparent: Boolean = true

    /**
     * With the banner shown, the root padding is zeroed so the banner can sit under the bars;
     * otherwise the base padding applies. The status bar is then recomputed because banner
     * visibility may have changed.
     */
    override fun updatePadding() {
        if (binding.topBanner.visibility != View.VISIBLE) {
            super.updatePadding()
        } else {
            view?.setPadding(0, 0, 0, 0)
        }
        updateBarTransparent()
    }

    override fun onResume() {
        super.onResume()
        // Autoplay restarts and rewinds to the first page on every resume; onPause stops it.
        binding.topBanner.start()
        binding.topBanner.setCurrentItem(0)
        updateBarTransparent()
    }

    override fun onPause() {
        super.onPause()
        binding.topBanner.stop()
    }

    override fun initView() {
        binding.apply {
            initBanner()

            refreshLayout.apply {
                setRefreshViewHolder(MyRefreshViewHolder(this.context, false))
                setDelegate(refreshDelegate)
            }

            // If articles already hold data from an earlier view, the new adapter is filled right
            // away instead of waiting for the next request.
            if (communityPostAdapter == null) {
                communityPostAdapter =
                    CommunityPostAdapter { pos, article ->
                        clickedPos = pos
                        communityModel.updateCurArticle(article)
                        communityModel.toArticleDetail(ARTICLE_FROM_MAIN)
                    }
                if (this@CRecommendFragment.articles.size > 0) {
                    communityPostAdapter?.update(articles)
                }
            }

            communityPostAdapter?.apply {
                onImageClicked = { imgList, pos ->
                    if (imgList != null && imgList.isNotEmpty()) {
                        ImagePreView.preview(requireContext(), imgList, pos) {
                            ViewModelProvider(requireActivity()).apply {
                                get(ImageViewerActionViewModel::class.java).dismiss()
                            }
                        }
                    }
                }

                onLikeClicked = { article, responseHandler ->
                    checkLogin {
                        // The second argument is true only when likeState is 0; the call runs only
                        // after checkLogin lets it through.
                        communityModel.getLikeArticle(
                            article.id,
                            article.likeState == 0,
                            responseHandler
                        )
                    }
                }

                onFollowClicked = { id, follow, responseHandler ->
                    checkLogin {
                        displayModel.startLoading()
                        // Loading stops in the callback before the result goes to the adapter's
                        // handler, so the overlay clears whatever the outcome.
                        communityModel.getDoFollow(id, follow, {
                            displayModel.stopLoading()
                            responseHandler.invoke(it)
                        })
                    }
                }

                onTopicClicked = { title, id ->
                    communityModel.toBrandDetail(bundleOf("title" to title, "id" to id))
                }
            }

            //一个文章在文章详情修改之后在列表也进行同步修改
            communityModel.articleItem.observe(viewLifecycleOwner) {
                if (communityPostAdapter != null) {
                    // Replaces only the row at clickedPos, so the list matches edits made on the
                    // detail screen without reloading.
                    communityPostAdapter?.update(clickedPos, it)
                }
            }

            newsList.adapter = communityPostAdapter

            if (communityTopicAdapter == null) {
                communityTopicAdapter = CommunityTopicAdapter({
                    communityModel.toBrandDetail(
                        bundleOf(
                            "title" to it.typeName,
                            "id" to it.id
                        )
                    )
                })
            }

            rvPopularTopic.adapter = communityTopicAdapter

            updateData()
        }
    }

    /**
     * A scrollY of -1 means read the scroll view's current offset. Example: banner height 600,
     * actionBarHeight 150, status bar 60 gives a limit of 390, so updateStatusBar gets true for
     * offsets 0 to 389 and false from 390 on.
     */
    private fun updateBarTransparent(scrollY: Int = -1) {
        val offset = if (scrollY == -1) {
            binding.scrollView.scrollY
        } else {
            scrollY
        }

        if (binding.topBanner.visibility != View.VISIBLE) {
            communityModel.updateStatusBar(false)
        } else {
            communityModel.updateStatusBar(
                offset == 0 || offset < binding.topBanner.height - communityModel.actionBarHeight - (displayModel.statusBarHeight.value
                    ?: 0)
            )
        }
    }

    override fun initListener() {
        binding.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setOnScrollChangeListener needs API 23, so older devices get no scroll
                // handling here.
                scrollView.setOnScrollChangeListener { _, scrollX, scrollY, _, oldY ->
                    if (scrollY == 0 && scrollY < oldY) {
                        hasScrollHandled = false
                        // Reaching the top while scrolling up reattaches the refresh delegate 100
                        // ms later, so pull-to-refresh works only at the top.
                        scrollView.postDelayed({
                            if (!hasScrollHandled) {
                                refreshLayout.setDelegate(refreshDelegate)
                                hasDelegate = true
                                hasScrollHandled = false
                            }
                        }, 100)
                    }
                    // Any downward offset detaches the delegate, keeping pulls inside the scroll
                    // view from refreshing.
                    if (scrollY > 0) {
                        refreshLayout.setDelegate(null)
                        hasDelegate = false
                    }
                    updateBarTransparent(scrollY)
                }
            }

            communityModel.updatePage.observe(viewLifecycleOwner) {
                when (it) {
                    0 -> {
                        // Only the value 0 reloads, and only while the view binding still exists.
                        if(_binding != null) updateData()
                    }
                }
            }
        }
    }

    /**
     * The four requests run independently and their callbacks may arrive in any order. Only the
     * recommend callback ends the loading overlay or the refresh spinner.
     */
    private fun updateData(noLoading: Boolean = false) {
        binding.apply {
            if (!noLoading) {
                displayModel.startLoading()
            }

            //获取banner
            communityModel.getMainBanner {
                // A detached fragment or a released view is left alone.
                if (host == null || _binding == null) return@getMainBanner // 退出当前作用域（即回调函数的代码块）

                // A null or empty result hides the banner, and updatePadding then applies the
                // layout without it.
                if (!it.isNullOrEmpty()) {
                    topBanner.visibility = View.VISIBLE
                    topBanner.setDatas(it)
                } else {
                    topBanner.visibility = View.GONE
                }
                updatePadding()
            }

            //获取文章数据
            communityModel.requestRecommend {
                if (noLoading) {
                    refreshLayout.endRefreshing()
                } else {
                    displayModel.stopLoading()
                }

                // The cache is cleared even on a null result, but the adapter is updated only for
                // non-null data, so the list on screen keeps its previous rows.
                articles.clear()

                if (it != null) {
                    articles.addAll(it)

                    if (communityPostAdapter != null) {
                        // Posting defers the adapter update to the view's message queue.
                        newsList.post {
                            communityPostAdapter?.update(articles)
                        }
                    }
                }
            }

            //获取热门话题数据
            communityModel.getTopicList(true) {
                rvPopularTopic.post {
                    communityTopicAdapter?.update(it)
                }
            }

            //获取热门品牌
            communityModel.getRecommendBrand {
                // The brand callback may return after the view is destroyed, so it stops when the
                // binding is gone.
                if(_binding == null) return@getRecommendBrand
                binding.layoutBrandItem.apply {
                    Glide.with(brandImg)
                        .load(it?.picture)
                        .into(brandImg)
                    brandTitle.text = it?.title

                    // The click listener is replaced on every load, and it opens the web view only
                    // when the brand has a non-empty url.
                    root.clickWithDebounce {
                        if (!it?.url.isNullOrEmpty()) {
                            displayModel.toWebView?.invoke(
                                bundleOf(
                                    "url" to it?.url,
                                    "immersive" to false,
                                    "toolbar" to true,
                                    "title" to it?.title
                                )
                            )
                        }
                    }
                }
            }

        }
    }

    private fun initBanner() {
        binding.apply {
            if (bannerImageAdapter == null) {
                // Built with no data; setDatas in updateData supplies the list later.
                bannerImageAdapter = object : BannerImageAdapter<BannerInfo>(null) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: BannerInfo?,
                        position: Int,
                        size: Int
                    ) {
                        if (holder == null) return

                        Glide.with(holder.itemView)
                            .load(data?.pic)
                            .into(holder.imageView)
                    }
                }

                // A tap opens the banner url in a web view titled with the banner's name, and does
                // nothing when the url is empty.
                bannerImageAdapter?.setOnBannerListener { data, _ ->
                    if (!data.url.isNullOrEmpty()) {
                        displayModel.toWebView?.invoke(
                            bundleOf(
                                "url" to data.url,
                                "immersive" to false,
                                "toolbar" to true,
                                "title" to data.name
                            )
                        )
                    }
                }
            }

            // The adapter and indicator are attached once per banner view; the lifecycle observer
            // ties the banner to this fragment's lifecycle.
            if (topBanner.adapter == null) {
                topBanner
                    .setAdapter(bannerImageAdapter)
                    .addBannerLifecycleObserver(this@CRecommendFragment)
                    .setIndicator(CircleIndicator(requireContext()))
            }
        }
    }

    override fun updateToolbar() {
        super.updateToolbar()
        // The base toolbar update runs first and the toolbar is then hidden, because this tab
        // draws its banner in the toolbar area.
        displayModel.setToolBarDisplayed(false)
    }

}
