/*
 * Hosts the community section: a top bar with search, create and notification buttons above a
 * four-page ViewPager2 whose tabs TabLayoutMediator keeps in step with the pages. initView pushes
 * the top bar down by the status bar height, reports the bar's own height to the shared display
 * and community models, and restyles the bar whenever communityModel.needTransparent changes. Any
 * step that needs measured sizes runs at once if the view is already laid out, and otherwise in a
 * layout listener that removes itself after one call. initListener wires the buttons and the page
 * and tab callbacks, and lastTabPos, which tab selection keeps current, is the page onResume asks
 * the model to refresh.
 */
package com.ralbetor.community.ui.fragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.databinding.CommunityTopBarBinding
import com.ralbetor.community.databinding.FragmentCommunityHubBinding
import com.ralbetor.view.R
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.clickWithDebounce
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

class CommunityHubFragment : ICommunityFragment<FragmentCommunityHubBinding>() {
    /**
     * Set in getViewBinding; topBarBinding throws if it is read before that call.
     */
    private var _topBarBinding: CommunityTopBarBinding? = null
    private val topBarBinding get() = _topBarBinding!!
    private var communityPageAdapter: CommunityPageAdapter? = null
    /**
     * Index of the last selected tab, starting at 0; onResume passes it to pageNeedUpdate.
     */
    private var lastTabPos = 0
    /**
     * Scoped to the activity, so this view model instance is shared with other fragments of the
     * same activity.
     */
    private val navModel: NavigationModel by activityViewModels()
    /**
     * Assigned in initListener and read in needDestroy, so initListener must run before
     * needDestroy.
     */
    private lateinit var viewpagerCallback: ViewPager2.OnPageChangeCallback
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommunityHubBinding {
        _binding = FragmentCommunityHubBinding.inflate(inflater, container, false)
        // The top bar is a nested binding inside the hub layout, so it can only be captured after
        // the hub binding is inflated.
        _topBarBinding = binding.viewTopBar
        return binding
    }

    override fun initView() {
        displayModel.statusBarHeight.observe(viewLifecycleOwner) {
            // A non-zero status bar height becomes the search bar's top margin, so the bar sits
            // below the status bar.
            if (it == null || it != 0) {
                val params = topBarBinding.bgSearchBar.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = it
                topBarBinding.bgSearchBar.layoutParams = params
            }
        }

        topBarBinding.root.run {
            // Once the view is laid out with no layout pending, its height is final and can be
            // read directly.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // The status bar margin is subtracted so only the bar's own height is reported;
                // for example, a height of 200 with a top margin of 80 gives 120.
                communityModel.actionBarHeight =
                    height - ((topBarBinding.bgSearchBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                displayModel.updateActionBarHeight(communityModel.actionBarHeight)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the height is measured and
                        // reported only once.
                        v.removeOnLayoutChangeListener(this)
                        communityModel.actionBarHeight =
                            v.height - ((topBarBinding.bgSearchBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                        displayModel.updateActionBarHeight(communityModel.actionBarHeight)
                    }

                })
            }
        }

        communityPageAdapter = CommunityPageAdapter(this)
        binding.communityPages.run {
            adapter = communityPageAdapter
        }

        // Each tab title comes from the community_tab string array by page position, so the array
        // needs at least as many entries as getItemCount returns (4).
        TabLayoutMediator(
            topBarBinding.topBar,
            binding.communityPages,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text =
                    resources.getStringArray(com.ralbetor.community.R.array.community_tab)[position]
            }
        ).attach()

        communityModel.needTransparent.observe(viewLifecycleOwner) { needTransparent ->
            _binding?.root?.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    topBarBinding.run {
                        var bgColor: Int
                        var searchColor: Int
                        var iconTint: Int
                        var textColor: Int

                        // The transparent colours are set first as defaults and are replaced by
                        // the opaque ones below when needTransparent is false.
                        bgColor = RUtil.getColor(R.color.transparent)
                        searchColor = RUtil.getColor(R.color.transparent_divide_color)
                        iconTint = RUtil.getColor(R.color.white)

                        if (!needTransparent) {
                            bgColor = RUtil.getColor(R.color.white)
                            searchColor = RUtil.getColor(R.color.divide_color)
                            iconTint = RUtil.getColor(R.color.black)
                            textColor = RUtil.getColor(R.color.black_sd2)
                        }

                        // Only the background and the search field tint are applied to views here.
                        root.setBackgroundColor(bgColor)
                        searchText.backgroundTintList = ColorStateList.valueOf(searchColor)
                    }
                } else {
                    // When a layout is still pending, the styling waits for the next layout pass
                    // and runs once.
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            topBarBinding.run {
                                var bgColor: Int
                                var searchColor: Int
                                var iconTint: Int
                                var textColor: Int

                                bgColor = RUtil.getColor(R.color.transparent)
                                searchColor = RUtil.getColor(R.color.transparent_divide_color)
                                iconTint = RUtil.getColor(R.color.white)

                                if (!needTransparent) {
                                    bgColor = RUtil.getColor(R.color.white)
                                    searchColor = RUtil.getColor(R.color.divide_color)
                                    iconTint = RUtil.getColor(R.color.black)
                                    textColor = RUtil.getColor(R.color.black_sd2)
                                }

                                root.setBackgroundColor(bgColor)
                                searchText.backgroundTintList = ColorStateList.valueOf(searchColor)
                            }
                        }

                    })
                }
            }
        }

        // The notification drawable's level is chosen from UserSp.hasNewMsg (1 when set, 0
        // otherwise). It is read only here, so it is set again only when initView runs again.
        if (UserSp.hasNewMsg) {
            topBarBinding.btnNotification.drawable.level = 1
        } else {
            topBarBinding.btnNotification.drawable.level = 0
        }
    }

    override fun onResume() {
        super.onResume()
        communityModel.isPause = false
        // If articles are waiting to be updated, the pager jumps to page 1 without animation.
        // Otherwise the model is told to refresh the tab that was last selected.
        if (communityModel.needUpdateArticle.value == true) {
            binding.communityPages.setCurrentItem(1, false)
        } else {
            communityModel.pageNeedUpdate(lastTabPos)
        }
    }

    override fun initListener() {
        topBarBinding.run {
            btnCreate.clickWithDebounce {
                // The action runs only through checkLogin.
                checkLogin {
                    communityModel.toAddArticle()
                }
            }

            btnNotification.clickWithDebounce {
                checkLogin {
                    navModel.moduleNavImpl?.navigateNotification()
                    // Only the stored flag is cleared here; the drawable level is changed only in
                    // initView.
                    UserSp.hasNewMsg = false
                }
            }
            searchText.clickWithDebounce {
                communityModel.toSearch()
            }
        }
        viewpagerCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting any page other than 0 calls updateStatusBar(false); this callback does
                // nothing when page 0 is selected.
                if (position != 0) {
                    communityModel.updateStatusBar(false)
                }
            }
        }
        binding.communityPages.registerOnPageChangeCallback(viewpagerCallback)
        // 增加额外的监听器
        binding.viewTopBar.topBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                println("onTabSelected:${tab?.position}")
                // A null tab is ignored, and reselecting the current position does not change
                // lastTabPos.
                tab ?: return
                if (lastTabPos == tab.position) return
                updateLastPos(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                println("onTabUnselected:${tab?.position}")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                println("onTabReselected:${tab?.position}")
            }

        })

        // While the root reports vertical movement, paging by swipe is turned off and comes back
        // when it reports none.
        binding.root.isVerticalMove = {
            binding.communityPages.isUserInputEnabled = !it
        }
    }

    private fun updateLastPos(pos: Int) {
        if (lastTabPos == pos) return
        lastTabPos = pos
    }

    override fun onPause() {
        super.onPause()
        communityModel.isPause = true
    }

    override fun needDestroy(): Boolean {
        // The page callback registered in initListener is removed before the base class decides
        // whether to destroy.
        binding.communityPages.unregisterOnPageChangeCallback(viewpagerCallback)
        return super.needDestroy()
    }

    override fun updatePadding() {
    }

    /**
     * 缓存，简易版本
     */
    private class CommunityPageAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * One weak slot per page lets a cached page fragment be garbage-collected; createFragment
         * then builds a new one.
         */
        val fragments = arrayOfNulls<WeakReference<Fragment>>(4)

        override fun createFragment(position: Int): Fragment {
            // A cached fragment that is still alive is reused; otherwise loadFragment creates one
            // and stores it.
            return fragments[position]?.get() ?: loadFragment(position)
        }

        private fun loadFragment(position: Int): Fragment {
            fragments[position] = WeakReference(
                when (position) {
                    0 -> CRecommendFragment()
                    1 -> CNewsFragment()
                    2 -> CCommunityFragment()
                    3 -> CBrandFragment()
                    else -> CRecommendFragment()
                }
            )
            return fragments[position]?.get()!!
        }

        /**
         * Must match the size of the fragments array (4), because createFragment indexes it by
         * position.
         */
        override fun getItemCount() =
            4
    }

}
