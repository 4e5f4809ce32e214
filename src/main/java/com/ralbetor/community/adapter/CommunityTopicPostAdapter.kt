/*
 * Shows a list of article posts, each row with a header (nickname, avatar, content, follow button,
 * image grid, topic tag) and a footer with time, comment, like and read counts. The adapter builds
 * a Holder from view bindings, and convert binds the item and sets the row click. Follow, like,
 * image and topic taps go out through the callback properties. Follow and like callbacks get a
 * result lambda, and the holder uses its answer to change the ArticleItem in place and refresh the
 * views, so a later rebind shows the same state.
 */
package com.ralbetor.community.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.R
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.databinding.ArticleHeadBinding
import com.ralbetor.community.databinding.CommunityItemDefaultBinding
import com.ralbetor.view.legacy.nineimgview.adapter.NineImageAdapter
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.clickWithDebounce
import com.ralbetor.view.R as DR

/**
 * 话题帖子列表
 * showTag 是否显示话题 tag
 */
class CommunityTopicPostAdapter(private val showTag: Boolean = true, private val onItemClicked: ((position: Int, item: ArticleItem) -> Unit)? = null) : BaseQuickAdapter<ArticleItem, CommunityTopicPostAdapter.Holder>(0) {


    /**
     * Receives the item's whole picture list and the tapped index within the nine-image grid.
     */
    var onImageClicked: ((urls: List<String>?, index: Int) -> Unit)? = null
    /**
     * The caller must call result with the new like count; a null count leaves like state and
     * views unchanged.
     */
    var onLikeClicked: ((item: ArticleItem, result: (likes: Int?) -> Unit) -> Unit)? = null
    /**
     * The caller gets the member id and the current follow state (0 or 1) and must call result
     * with a code; only 200 flips the state.
     */
    var onFollowClicked: ((userId: Long?, followState: Int, result: (resultCode: Int?) -> Unit) -> Unit)? =
        null
    var onTopicClicked: ((topicName: String?, topicId: Int) -> Unit)? = null

    private val items = mutableListOf<ArticleItem>()

    /**
     * Shared by every row's image grid, so all thumbnails are center-cropped and fade in.
     */
    private val imageOption = RequestOptions()
        .centerCrop()
    private val drawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    override fun convert(holder: Holder, item: ArticleItem) {
        holder.bind(item)
        // adapterPosition is read when the click happens, so it gives the row's current position
        // even if rows moved after binding.
        holder.itemView.clickWithDebounce {
            onItemClicked?.invoke(holder.adapterPosition, item)
        }
    }

    /**
     * The adapter is built with layout id 0, so rows come from this binding inflate instead of a
     * layout resource.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = CommunityItemDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The head binding is bound to the same root, so the header views are found inside the one
        // inflated item layout.
        val headBinding = ArticleHeadBinding.bind(binding.root)
        return Holder(binding, headBinding)
    }

    inner class Holder(
        private val binding: CommunityItemDefaultBinding,
        private val headBinding: ArticleHeadBinding,
    ) : BaseViewHolder(binding.root) {

        fun bind(item: ArticleItem) {
            headBinding.tvName.text = item.nickName
            //昵称超过 8 个字符时截断
            if (headBinding.tvName.text.length > 8) {
                // A 10-character nickname becomes its first 8 characters plus "…", 9 characters in
                // all.
                headBinding.tvName.text = headBinding.tvName.text.subSequence(0, 8).toString() + "…"
            }
            headBinding.tvContent.text = item.content
            //内容长度正好 200 时截断并加省略号
            if (headBinding.tvContent.text.length == 200) {
                // A 200-character text keeps 198 characters plus "…", so it shows 199; any other
                // length is shown whole.
                headBinding.tvContent.text =
                    headBinding.tvContent.text.subSequence(0, headBinding.tvContent.text.length - 2)
                        .toString() + "…"
            }
            updateFollowStatus(item.whetherLikes == 1)
            //关注
            headBinding.tvFollow.clickWithDebounce(2000) {
                headBinding.tvFollow.isEnabled = false
                // A null follow state is passed as 0, as it is shown. The button stays disabled until the callback
                // reports back, and then it is re-enabled whatever the code is.
                this@CommunityTopicPostAdapter.onFollowClicked?.invoke(item.memberId, item.whetherLikes ?: 0) {
                    if (it == 200) {//是否关注(0 未关注，1 已关注)
                        // Toggles 0 to 1 and 1 to 0; a null state counts as 0 and becomes 1.
                        item.whetherLikes = ((item.whetherLikes ?: 0) + 1) % 2
                    }
                    headBinding.tvFollow.isEnabled = true
                    updateFollowStatus(item.whetherLikes == 1)
                }
            }
            // A new grid adapter is made on each bind, so a recycled row shows only this item's
            // pictures.
            val nineAdapter = NineImageAdapter(
                headBinding.root.context,
                imageOption,
                drawableTransitionOptions,
                item.pictureList
            );
            headBinding.layoutNine.setOnImageClickListener { index, view ->
                onImageClicked?.invoke(item.pictureList, index)
            }
            headBinding.layoutNine.setAdapter(nineAdapter)

            Glide.with(this.headBinding.ivPhoto)
                .load(item.image)
                .placeholder(DR.drawable.ic_user_avatar_default)
                .error(DR.drawable.ic_user_avatar_default)
                .into(headBinding.ivPhoto)
            // The follow button is hidden on the signed-in user's own posts.
            headBinding.tvFollow.visibility =
                if (item.memberId != UserSp.userId) View.VISIBLE else View.GONE
            if (showTag && !item.dynamicsTypeNames.isNullOrEmpty()) {
                // Only the first topic name is shown.
                headBinding.tagTitle.text = "#" + item.dynamicsTypeNames!![0]
                headBinding.tagTitle.visibility = View.VISIBLE
            } else {
                headBinding.tagTitle.visibility = View.GONE
            }

            // Listeners are set again on each bind, so they use the item now in the row, not one
            // from an earlier bind.
            headBinding.tagTitle.clickWithDebounce {
                // The ids field is parsed whole as one integer, so it has to hold a single decimal
                // number.
                if ((!item.dynamicsTypeNames.isNullOrEmpty()) && (!item.dynamicsTypeIds.isNullOrEmpty())) {
                    onTopicClicked?.invoke(
                        item.dynamicsTypeNames!![0],
                        Integer.parseInt(item.dynamicsTypeIds!!)
                    )
                }

            }
            /**
             * 点赞帖子
             */
            binding.viewLike.clickWithDebounce {
                this@CommunityTopicPostAdapter.onLikeClicked?.invoke(item) { likes ->
                    likes ?: return@invoke
                    // Together with the next line, flips the like state between 0 and 1 once the
                    // callback answers.
                    item.likeState = item.likeState + 1
                    item.likeState %= 2
                    binding.ivLike.imageTintList =
                        if (item.likeState == 1) ColorStateList.valueOf(
                            RUtil.getColor(
                                DR.color.theme_color
                            )
                        ) else null
                    if (likes != null) {
                        binding.tvLike.text = likes.toString()
                        item.likes = likes
                    }
                }
            }
            binding.tvTime.text = item.time
            binding.tvComment.text = "${item.commentNum}"
            binding.tvLike.text = "${item.likes}"
            // A null view count is shown as 0.
            binding.tvRead.text = "${item.views ?: 0}"
            // Applies the theme tint only when the item is liked; state 0 clears it back to the
            // icon's own color.
            binding.ivLike.imageTintList =
                if (item.likeState == 1) ColorStateList.valueOf(
                    RUtil.getColor(
                        DR.color.theme_color
                    )
                ) else null
        }

        /**
         * Sets text and background together so the label and look always match the given follow
         * state.
         */
        fun updateFollowStatus(hasFollow: Boolean) {
            if (hasFollow) {//是否关注(0 未关注，1 已关注)
                headBinding.tvFollow.text = headBinding.tvFollow.context.getString(R.string.has_follow_text)
                headBinding.tvFollow.background =
                    headBinding.tvFollow.context.getDrawable(DR.drawable.bg_round_stroke_grey_24)
            } else {
                headBinding.tvFollow.text = headBinding.tvFollow.context.getString(R.string.follow_text)
                headBinding.tvFollow.background = headBinding.tvFollow.context.getDrawable(DR.drawable.bg_round_fill_pink_24)
            }
        }
    }

}
