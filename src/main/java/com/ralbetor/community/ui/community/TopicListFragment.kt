/*
 * Shows every community topic in a two-column grid, filled by CommunityModel.getTopicList. A tap
 * builds a bundle with the topic's typeName as "title" and its id as "id", the same keys
 * CommunityDetailFragment reads from its arguments. The bundle goes to the model's
 * allTopicItemClicked callback, and if that callback is null the tap does nothing.
 */
package com.ralbetor.community.ui.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ralbetor.community.adapter.GridCommunityTopicAdapter
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.view.databinding.ClassicListBinding
import com.ralbetor.view.window.BaseFragment

class TopicListFragment
    : BaseFragment<ClassicListBinding>() {

    private lateinit var communityTopicAdapter: GridCommunityTopicAdapter
    // Scoped to the activity, so every fragment in that activity shares this model and its click
    // callback.
    private val communityModel by activityViewModels<CommunityModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ClassicListBinding.inflate(inflater, container, false)

    override fun initView() {
        communityTopicAdapter = GridCommunityTopicAdapter {
            communityModel.allTopicItemClicked?.invoke(
                bundleOf("title" to it.typeName, "id" to it.id))
        }
        binding.rvDefault.adapter = communityTopicAdapter
        binding.rvDefault.layoutManager = GridLayoutManager(requireContext(), 2)

        // The grid stays empty until the callback delivers the list to the adapter.
        communityModel.getTopicList {
            communityTopicAdapter.update(it)
        }
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title("所有社区")
        }
    }
}
