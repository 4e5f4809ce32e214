/*
 * Shows one feedback entry read from a view model shared across the mycar navigation graph, and
 * returns to the previous screen when no entry is selected. initView fills the question section
 * with the time, content, status label and an optional nine-image grid built from a
 * comma-separated string. It also fills the reply section, whose label and text appear only when a
 * reply exists. Tapping a grid image opens a preview whose dismiss action goes through an
 * activity-scoped viewer view model.
 */
package com.ralbetor.mycar.ui.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralbetor.mycar.R
import com.ralbetor.mycar.databinding.FragmentFeedbackDetailBinding
import com.ralbetor.mycar.ui.feedback.data.FeedbackModel
import com.ralbetor.view.legacy.nineimgview.adapter.NineImageAdapter
import com.ralbetor.view.legacy.nineimgview.util.ImagePreView
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.BaseFragment
import com.github.iielse.imageviewer.ImageViewerActionViewModel

class FeedbackDetailFragment : BaseFragment<FragmentFeedbackDetailBinding>() {

    /**
     * Scoped to the navigation graph, so an item set on an earlier screen in the same graph is
     * readable here.
     */
    private val feedbackModel: FeedbackModel by navGraphViewModels(R.id.mycar_navigation)

    /**
     * Holds the URLs split from the item's img string; the same list backs both the grid adapter
     * and the preview.
     */
    private val images = arrayListOf<String>()

    private val imageOption: RequestOptions = RequestOptions().centerCrop()

    private val drawableTransitionOptions: DrawableTransitionOptions =
        DrawableTransitionOptions.withCrossFade()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFeedbackDetailBinding {
        _binding = FragmentFeedbackDetailBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        binding.apply {
            // popBackStack does not end this method; with a null item the let block below simply
            // does nothing.
            if (feedbackModel.feedbackItem == null) {
                findNavController().popBackStack()
            }
            feedbackModel.feedbackItem?.let { feedbackItem ->
                questionView.apply {
                    images.apply {
                        feedbackItem.img?.let {
                            // For example, "a.jpg,b.jpg" adds two URLs, while an empty string adds
                            // one empty entry.
                            addAll(it.split(","))
                        }
                    }
                    // Checking the raw string as well hides the grid when img is "", which the
                    // split would otherwise turn into one blank image.
                    if (feedbackItem.img.isNullOrEmpty() || images.isEmpty()) {
                        imagesGv.visibility = View.GONE
                    } else {
                        val imageNineGridAdapter =
                            NineImageAdapter(
                                requireContext(),
                                imageOption,
                                drawableTransitionOptions,
                                images
                            )
                        imagesGv.setOnImageClickListener { position, _ ->
                            if (images.isNotEmpty()) {
                                // The position is the tapped index into images, and the callback
                                // dismisses the viewer through the activity's view model.
                                ImagePreView.preview(requireContext(), images, position) {
                                    ViewModelProvider(requireActivity())[ImageViewerActionViewModel::class.java].dismiss()
                                }
                            }
                        }
                        imagesGv.adapter = imageNineGridAdapter
                    }
                    serviceNoTv.text = feedbackItem.createTime
                    feedContentTv.text = feedbackItem.content
                    // Status 1 shows the status_1 text, while 0 and every other value fall back to
                    // status_0.
                    feedbackStatusTv.text = when (feedbackItem.status) {
                        0 -> {
                            RUtil.getString(com.ralbetor.view.R.string.feedback_status_0)
                        }
                        1 -> {
                            RUtil.getString(com.ralbetor.view.R.string.feedback_status_1)
                        }
                        else -> {
                            RUtil.getString(com.ralbetor.view.R.string.feedback_status_0)
                        }
                    }
                }
                replyContentTv.text = feedbackItem.reply
                // The reply label and reply text use the same null-or-empty test, so they are
                // shown or hidden together.
                replyStatusTv.visibility = if (!feedbackItem.reply.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                replyContentTv.visibility = if (feedbackItem.reply.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    override fun updateToolbar() {
        // The title is set through displayModel, which comes from BaseFragment.
        displayModel.updateBarStatus { builder ->
            builder.title(getString(R.string.my_feedback_title))
        }
    }
}
