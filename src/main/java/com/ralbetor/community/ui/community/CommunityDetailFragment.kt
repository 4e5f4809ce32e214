/*
 * Shows one community topic as two tabbed pages, popular posts then newest posts, in a ViewPager2
 * whose pages are built by CommunityDetailPageAdapter from the topic id. The id and the toolbar
 * title come from the fragment arguments "id" and "title". The tab labels come from a string array
 * indexed by page position.
 */
package com.ralbetor.community.ui.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralbetor.community.R
import com.ralbetor.community.databinding.FragmentCommunityDetailBinding
import com.ralbetor.community.ui.fragment.ARTICLE_FROM_COMMUNITY_NEW
import com.ralbetor.community.ui.fragment.ARTICLE_FROM_COMMUNITY_POPULAR
import com.ralbetor.community.ui.fragment.CNewsFragment
import com.ralbetor.view.window.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

class CommunityDetailFragment
    : BaseFragment<FragmentCommunityDetailBinding>() {

    private class CommunityDetailPageAdapter(private val id: String,
                                             fragment: Fragment
    ): FragmentStateAdapter(fragment) {

        /**
         * Both pages are built up front but held weakly, so the adapter does not keep them alive.
         * Page 0 gets the topic's popular posts, page 1 its newest.
         */
        val fragments = arrayOfNulls<WeakReference<Fragment>>(
            2
        ).apply {
            this[0] = WeakReference(CNewsFragment(ARTICLE_FROM_COMMUNITY_POPULAR, id))
            this[1] = WeakReference(CNewsFragment(ARTICLE_FROM_COMMUNITY_NEW, id))
        }

        override fun createFragment(position: Int): Fragment {
            // A page whose weak reference was cleared is built again, and the new instance
            // replaces the stale reference.
            return fragments[position]?.get()?: loadFragment(position)
        }

        /**
         * 重新创建已被回收的fragment
         */
        private fun loadFragment(position: Int): Fragment {
            // Every position other than 0 gets the newest-posts page, which matches getItemCount
            // of 2.
            val fragment = if (position == 0) {
                    CNewsFragment(ARTICLE_FROM_COMMUNITY_POPULAR, id)
                }else {
                    CNewsFragment(ARTICLE_FROM_COMMUNITY_NEW, id)
                }
            fragments[position] = WeakReference(fragment)
            return fragment
        }

        override fun getItemCount() = 2
    }

    // Stays -1 when no id argument is given, so the pages receive the string "-1".
    private var topicId: Int = -1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCommunityDetailBinding.inflate(inflater, container, false).also {
        _binding = it
    }

    override fun initView() {
        super.initView()

        // Both a missing arguments bundle and a missing "id" key end up as -1.
        topicId = arguments?.getInt("id", -1)?: -1

        // Swiping is turned off, so pages can only be changed by tapping the tabs.
        binding.communityContent.isUserInputEnabled = false
        binding.communityContent.adapter =
            CommunityDetailPageAdapter(topicId.toString(), this)

        // The label for each position is read from R.array.community_detail_tab, which must hold
        // at least two entries in page order.
        TabLayoutMediator(binding.communityBar, binding.communityContent) { tab, position ->
            tab.text = resources.getStringArray(R.array.community_detail_tab)[position]
        }.attach()

    }


    override fun updatePadding() {
        super.updatePadding()
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            // A missing "title" argument gives an empty title instead of null.
            it.title(arguments?.getString("title")?: "")
        }
        enableUpdateToolbar = false
    }
}
