/*
 * Lets the user compose a community post made of required text, up to nine images and an optional
 * topic tag, then submit it from the toolbar. Picking images goes through a storage/camera prompt,
 * a camera permission request and the multi-image selector. The picked files are then uploaded
 * with UploadUtil. Two parallel lists hold the local paths, which are fed back to the selector,
 * and the uploaded paths, which are displayed and submitted. Topic tags load from the
 * activity-scoped CommunityModel. A successful post asks that model to refresh articles and pops
 * this screen off the back stack.
 */
package com.ralbetor.community.ui.article

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.ralbetor.community.R
import com.ralbetor.community.databinding.FragmentArtcileAddBinding
import com.ralbetor.community.ui.article.adapter.RecommendTopicAdapter
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.community.bean.TopicTag
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.network.util.UploadUtil
import com.ralbetor.view.legacy.ImageAdapter
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.ui.PreviewActivity
import com.ralbetor.view.util.PermissionHelper
import com.ralbetor.view.util.PermissionPromptDialogUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.ItemOffsetDecoration
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce
import com.ralbetor.multi_image_selector.MultiImageSelector
import com.ralbetor.multi_image_selector.MultiImageSelectorActivity
import com.ralbetor.multi_image_selector.utils.REQUEST_CODE_GET_IMG

/**
 * 发布动态
 */
class ArticleAddFragment : BaseFragment<FragmentArtcileAddBinding>() {

    private val communityModel: CommunityModel by activityViewModels()
    /**
     * Local file paths from the selector. They are index-aligned with uploadPath, so any removal
     * must happen at the same position in both lists.
     */
    private val imagePath = arrayListOf<String>()
    /**
     * Uploaded image paths. These are what the grid shows and what submit joins into the request.
     */
    private val uploadPath = arrayListOf<String>()
    private var topicTag: TopicTag? = null
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var tagAdapter: RecommendTopicAdapter
    /**
     * Kept so that onRequestPermissionsResult can hand the system's grant result back to the
     * pending camera request.
     */
    private var dispatcher: PermissionDispatcher? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentArtcileAddBinding = FragmentArtcileAddBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()

        binding.run {
            tagGroup.isVisible = false
            // The adapter is capped at nine images, matching the selector count below.
            imageAdapter = ImageAdapter(imageList.context, 9)
            imageList.adapter = imageAdapter
            imageList.addItemDecoration(ItemOffsetDecoration(requireContext(), com.ralbetor.view.R.dimen.px10))

            imageAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View, data: String) {
                    startActivityForResult(PreviewActivity.startAct(activity, data), 0)
                }

                // Removes the same index from both lists to keep them aligned, then redraws from
                // the uploaded paths.
                override fun onDisImage(position: Int, data: String) {
                    imagePath.removeAt(position)
                    uploadPath.removeAt(position)
                    imageAdapter.refresh(uploadPath)
                }

                override fun onAddImage() {

                    PermissionPromptDialogUtil.permissionStorageCameraDialogShow(requireActivity()) {
                        dispatcher = PermissionHelper.requestCamera(requireActivity(),this@ArticleAddFragment){
                            // If permission is denied, the selector is not opened.
                            if (!it) return@requestCamera
                            val selector = MultiImageSelector.create()
                            selector.showCamera(true)
                            selector.count(9)
                            // Passing the current local paths preselects them. The returned
                            // selection therefore replaces the whole list rather than adding to
                            // it.
                            selector.origin(imagePath)
                            selector.start(this@ArticleAddFragment, REQUEST_CODE_GET_IMG)
                        }

                    }

                }
            })

            imageAdapter.refresh(imagePath)

            // Picking a recommended topic stores it and shows its name in the tag group, which
            // starts hidden.
            tagAdapter = RecommendTopicAdapter {
                topicTag = it
                articleTagTv.setText(it.typeName)
                tagGroup.isVisible = true
            }
            topicList.adapter = tagAdapter

            // The loading indicator stays up until the tag list callback arrives and fills the
            // adapter.
            displayModel.startLoading()
            communityModel.getTopicTags {
                displayModel.stopLoading()
                tagAdapter.update(it)
            }

            // Clearing the tag makes submit send "0" as the topic id.
            tagCloseBtn.clickWithDebounce {
                topicTag = null
                tagGroup.isVisible = false
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only an OK result carrying data is handled. Other request codes, such as the
                // preview's 0, are ignored.
                REQUEST_CODE_GET_IMG -> if(data != null) {
                    data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)
                        ?.let { origins ->
                            displayModel.startLoading(false)
                            // The callback replaces both lists wholesale, with originals in
                            // imagePath and uploaded results in uploadPath, keeping them in the
                            // same order.
                            UploadUtil.uploadImg(origins) { oris, uploads ->
                                displayModel.stopLoading(false)
                                uploadPath.clear()
                                uploadPath.addAll(uploads)

                                imagePath.clear()
                                imagePath.addAll(oris)
                                imageAdapter.refresh(uploadPath)
                            }
                        }
                }
            }
        }
    }

    override fun needDestroy(): Boolean = false

    override fun updateToolbar() {
        binding.run {
            displayModel.setToolBarDisplayed(true)
            displayModel.updateBarStatus {
                it.title(getString(R.string.push_article_text)).rightText(getString(R.string.submit_text),com.ralbetor.view.R.color.theme_color){
                    // Text is required, and images alone do not allow submitting.
                    if (inputEt.string().isEmpty()) {
                        ToastUtil.showToast(context, "请填写动态内容")
                        return@rightText
                    }

                    // Joins the uploaded paths with commas and trims the trailing one. For
                    // example, ["a","b"] becomes "a,b", while no images gives an empty string.
                    val images = StringBuilder()
                    uploadPath.forEach {
                        images.append(it)
                        images.append(",")
                    }
                    if (images.isNotEmpty()) {
                        images.deleteCharAt(images.length - 1)
                    }

                    displayModel.startLoading()
                    // With no topic chosen, the id is sent as "0".
                    communityModel.postPushArticle(inputEt.string(), images.toString(), topicTag?.id?.toString() ?: "0") {
                        displayModel.stopLoading()
                        // Only code 200 shows success, refreshes the article list and leaves the
                        // screen. Any other code just hides the loading indicator.
                        if (it == 200) {
                            ToastUtil.showToast(context, "发布成功")
                            communityModel.requestUpdateArticle(true)
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 13 is forwarded to the stored dispatcher. Other codes are left to the
        // superclass.
        when(requestCode){
            13 -> {
                dispatcher?.onRequestPermissionsResult(requestCode, grantResults)
            }
        }
    }
}
