/*
 * Shows the user's feedback entries in a pull-to-refresh list and opens a detail screen when one
 * is tapped. On open, initView sets up the adapter and starts a refresh. The refresh delegate from
 * initListener calls loadContent, which fetches the list, fills the adapter, stops the refresh and
 * shows or hides the empty-data image. A tapped item is stored in a view model shared across the
 * navigation graph before navigating, which lets the detail screen read it.
 */
package com.ralbetor.mycar.ui.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.ralbetor.mycar.R
import com.ralbetor.mycar.ui.MyCarFragment
import com.ralbetor.mycar.ui.feedback.adapter.FeedbackAdapter
import com.ralbetor.mycar.ui.feedback.data.FeedbackModel
import com.ralbetor.view.adapter.MyRefreshViewHolder
import com.ralbetor.view.databinding.ClassicListBinding

/**
 * 意见反馈类列表
 */
class FeedbackListFragment : MyCarFragment<ClassicListBinding>() {
    /**
     * Scoped to the mycar_navigation graph, so the detail screen gets this same instance and the
     * feedbackItem set on click.
     */
    private val feedbackModel: FeedbackModel by navGraphViewModels(R.id.mycar_navigation)
    /**
     * Assigned in initView, and loadContent calls it, so loading must not finish before initView
     * has run.
     */
    private lateinit var feedbackAdapter: FeedbackAdapter
    override fun needDestroy(): Boolean {
        return false
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ClassicListBinding {
        // Stored in the base class's _binding so that binding resolves to it from here on.
        _binding = ClassicListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // The item is written to the shared model before navigating so the detail screen finds it
        // there.
        binding.rvDefault.adapter = FeedbackAdapter {item->
            feedbackModel.feedbackItem = item
            findNavController().navigate(R.id.action_feedbackListFragment_to_feedbackDetailFragment)
        }.also { feedbackAdapter = it }
        //加载动画
        binding.refreshLayout.run {
            setRefreshViewHolder(MyRefreshViewHolder(binding.refreshLayout.context, false))
            // Starts a refresh right away so the list loads without a pull.
            beginRefreshing()
        }
    }

    override fun initListener() {
        binding.refreshLayout.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {

            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
                loadContent()
            }

            // Returning false starts no load-more, so the list is never paged.
            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
                return false
            }
        })
    }

    private fun loadContent(){
        carModel.getFeedbackList {
            feedbackAdapter.update(it)
            binding.refreshLayout.endRefreshing()
            // A null or empty result shows the empty image, and the adapter is left empty in that
            // case.
            binding.emptyDataIv.visibility=if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title(getString(R.string.my_feedback_title))
        }
    }
}
