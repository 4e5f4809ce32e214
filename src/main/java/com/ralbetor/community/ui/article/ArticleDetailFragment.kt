/*
 * Shows one community article with its author header, picture grid, like and follow controls, and
 * a paged comment list. The article comes from the activity-scoped CommunityModel, and every
 * network call goes through that model with a callback. initView draws the cached article, loads
 * the first comment page and calls requestData, whose reply refreshes both the model and the view.
 * The like, follow and comment actions each call the model and then redraw or reload. commentPage
 * tracks the last comment page requested, so scrolling can ask for the next one.
 */
package com.ralbetor.community.ui.article

import android.content.res.ColorStateList
import android.text.Html
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.adapter.CommentAdapter
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.databinding.ArticleHeadBinding
import com.ralbetor.community.databinding.FragmentArticleDetailBinding
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.view.legacy.nineimgview.adapter.NineImageAdapter
import com.ralbetor.view.legacy.nineimgview.util.ImagePreView
import com.ralbetor.view.ui.popup.ArticleFuncWindow
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.util.WindowUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce
import com.github.iielse.imageviewer.ImageViewerActionViewModel

class ArticleDetailFragment : BaseFragment<FragmentArticleDetailBinding>() {

    /**
     * Bound to the same root view as the main binding, so it is set and cleared together with
     * _binding. Reading articleHeadBinding after onDestroyView throws.
     */
    private var _articleHeadBinding: ArticleHeadBinding? = null
    private val articleHeadBinding: ArticleHeadBinding get() = _articleHeadBinding!!
    private lateinit var commentAdapter: CommentAdapter
    lateinit var articleItem: ArticleItem
    /**
     * Last comment page requested. Page 0 is the first.
     */
    private var commentPage = 0
    val communityModel: CommunityModel by activityViewModels()

    private val imageOption = RequestOptions()
        .centerCrop()

    private val drawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentArticleDetailBinding {
        return FragmentArticleDetailBinding.inflate(inflater, container, false).apply {
            // The header views sit inside the fragment's own layout, so they are bound from the
            // same root and no second view is inflated.
            _articleHeadBinding = ArticleHeadBinding.bind(root)
        }
    }

    override fun initView() {
        // Uses the article held by the shared model. If that value is null, setup stops before
        // anything is drawn.
        if (communityModel.articleItem != null) {
            articleItem = communityModel.articleItem.value ?: return
        } else {
            findNavController().popBackStack()
        }
        articleHeadBinding.tvContent.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
        updateArticle(articleItem)

        commentAdapter = CommentAdapter()
        binding.commentList.adapter = commentAdapter
        // Fills the new adapter with comment page 0. commentPage is already 0 here, so scrolling
        // next asks for page 1.
        communityModel.postComment(articleItem.commentFlag, 0) {
            commentAdapter.add(it)
        }

        requestData()
    }

    fun requestData() {
        // A null reply is ignored. Otherwise the shared model and the local field are updated
        // before the view check, so the newest data is kept even when the view is gone. It is only
        // drawn while the fragment is resumed and its binding is alive.
        communityModel.getArticleDetail(articleItem.id) {
            if (it == null) return@getArticleDetail
            communityModel.updateCurArticle(it)
            articleItem = it
            if (!isResumed || _binding == null) return@getArticleDetail
            updateArticle(articleItem)
        }
    }

    override fun initListener() {
        with(binding) {
            viewLike.clickWithDebounce {
                checkLogin {
                    // The second argument is true when the article is not yet liked. The callback
                    // value is the new like count, and null means the call failed.
                    communityModel.getLikeArticle(articleItem.id, articleItem.likeState == 0) {
                        it ?: return@getLikeArticle
                        articleItem.apply {
                            // Flips likeState between 0 and 1. For example, 1 plus 1 is 2, and 2
                            // mod 2 is 0.
                            likeState += 1
                            likeState %= 2
                        }
                        likeBtn.imageTintList = if (articleItem.likeState == 1) {
                            ColorStateList.valueOf(RUtil.getColor(com.ralbetor.view.R.color.theme_color))
                        } else {
                            null
                        }
                        likeCountTv.text = it.toString()
                        requestData()
                    }
                }
            }

            articleHeadBinding.tvFollow.clickWithDebounce {
                // An empty token means no user is logged in, so the login flow is opened instead.
                if (UserSp.userToken.isEmpty()) {
                    loginModel.toLogin?.invoke()
                } else {
                    // The button stays disabled until the reply arrives, so repeated taps cannot
                    // send overlapping follow requests.
                    articleHeadBinding.tvFollow.isEnabled = false
                    displayModel.startLoading()

                    communityModel.getDoFollow(articleItem.memberId, articleItem.whetherLikes ?: 0) { code ->
                        displayModel.stopLoading()
                        if (code == 200) {
                            // The state flips only on code 200, with null counted as 0, so null
                            // becomes 1. On any other code the unchanged state is redrawn and the
                            // button is enabled again.
                            articleItem.whetherLikes = ((articleItem.whetherLikes ?: 0) + 1)%2
                        }
                        updateFollowStatus(articleItem.whetherLikes == 1)
                        articleHeadBinding.tvFollow.isEnabled = true
                    }
                }
            }

            commentEt.setOnEditorActionListener { _, action, _ ->
                if (action != EditorInfo.IME_ACTION_SEND) return@setOnEditorActionListener false
                WindowUtil.closeInputMethod(root)
                checkLogin {
                    displayModel.startLoading()
                    communityModel.postAddComment(
                        articleItem.commentFlag,
                        commentEt.string()
                    ) {
                        displayModel.stopLoading()
                        if (it == 200) {
                            ToastUtil.showToast(requireContext(), "评论成功~")
                            commentEt.setText("")
                            // Reloads comment page 0, which replaces the list, and refreshes the
                            // article so the comment count updates.
                            updateComment(articleItem)
                            requestData()
                        }
                    }
                }
                // The send action is consumed even when checkLogin does not run the post.
                true
            }

            // 评论列表滑到底部时加载下一页
            commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dy > 0 and no room to scroll down means the user dragged to the end. For
                    // example, with commentPage at 2 this requests page 3.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) updateComment(articleItem, commentPage + 1)
                }
            })
        }
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title("详情")
            // The share button with its report option appears only on articles by other members.
            // Reporting still needs a login.
            if (UserSp.userId != articleItem.memberId) {
                it.rightBtn(com.ralbetor.view.R.drawable.ic_share) {
                    val funcWindow = ArticleFuncWindow(requireContext())
                    funcWindow.onReportClicked = {
                        checkLogin {
                            communityModel.toArticleReport(articleItem.id.toString())
                        }
                    }
                    PopupUtil.showBottom(funcWindow)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped after the view is destroyed, so later callbacks see a null
        // _binding and skip drawing.
        _binding = null
        _articleHeadBinding = null
    }

    fun updateFollowStatus(isFollow: Boolean) {
        // A followed author gets the grey outline style. An author who is not followed gets the
        // pink filled style.
        if (isFollow) {
            articleHeadBinding.tvFollow.text =
                articleHeadBinding.tvFollow.context.getString(com.ralbetor.community.R.string.has_follow_text)
            articleHeadBinding.tvFollow.background =
                articleHeadBinding.tvFollow.context.getDrawable(com.ralbetor.view.R.drawable.bg_round_stroke_grey_24)
        } else {
            articleHeadBinding.tvFollow.text =
                articleHeadBinding.tvFollow.context.getString(com.ralbetor.community.R.string.follow_text)
            articleHeadBinding.tvFollow.background =
                articleHeadBinding.tvFollow.context.getDrawable(com.ralbetor.view.R.drawable.bg_round_fill_pink_24)
        }
    }

    private fun updateArticle(item: ArticleItem) {
        // Callbacks can arrive after the view is destroyed. This check keeps them from touching
        // released views.
        if (_binding == null) return
        articleHeadBinding.tvName.text = item.nickName
        // Names longer than 8 characters are cut. For example, a 10-character name shows its first
        // 8 characters plus "…".
        if (articleHeadBinding.tvName.text.length > 8) {
            val tempText = articleHeadBinding.tvName.text.subSequence(0, 8).toString()
            articleHeadBinding.tvName.text = "$tempText…"
        }
        articleHeadBinding.tvContent.text = item.content
        if (item.pictureList != null) {
            // A new grid adapter is built on every redraw, so the grid always reflects the latest
            // picture list.
            val nineImageAdapter =
                NineImageAdapter(
                    articleHeadBinding.root.context,
                    imageOption,
                    drawableTransitionOptions,
                    item.pictureList
                )
            articleHeadBinding.layoutNine.adapter = nineImageAdapter
            articleHeadBinding.layoutNine.setOnImageClickListener { position, _ ->
                ImagePreView.preview(
                    requireContext(),
                    item.pictureList,
                    position
                ) {
                    // The preview's callback closes the viewer through the activity-scoped
                    // ImageViewerActionViewModel.
                    ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel::class.java)
                        .dismiss()
                }
            }
        } else {
            articleHeadBinding.layoutNine.visibility = View.GONE
        }
        articleHeadBinding.tagTitle.visibility = View.GONE
        Glide.with(articleHeadBinding.ivPhoto)
            .load(item.image)
            .placeholder(com.ralbetor.view.R.drawable.ic_user_avatar_default)
            .error(com.ralbetor.view.R.drawable.ic_user_avatar_default)
            .into(articleHeadBinding.ivPhoto)
        articleHeadBinding.tvFollow.visibility =
            if (item.memberId != UserSp.userId) View.VISIBLE else View.GONE

        updateFollowStatus(item.whetherLikes == 1)

        // The count is placed into a string resource that is parsed as HTML, so markup in that
        // resource is rendered.
        binding.commentTv.text = Html.fromHtml(
            getString(com.ralbetor.community.R.string.comment_count_text, item.commentNum.toString())
        )

        binding.likeBtn.imageTintList = if (item.likeState == 1) {
            ColorStateList.valueOf(RUtil.getColor(com.ralbetor.view.R.color.theme_color))
        } else {
            null
        }

        binding.likeCountTv.text = item.likes.toString()
    }

    private fun updateComment(item: ArticleItem, page: Int = 0) {
        // Recorded before the request so the scroll listener knows which page to ask for next.
        // Page 0 replaces the adapter's items, and any later page is appended.
        commentPage = page
        with(binding) {
            communityModel.postComment(item.commentFlag, page) {
                if (page == 0) {
                    commentAdapter.update(it)
                } else {
                    commentAdapter.add(it)
                }
            }
        }
    }

}
