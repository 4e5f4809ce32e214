/*
 * Shows community articles in a RecyclerView, keeping its own list of ArticleItem that the two
 * update methods, add and Holder.deleteItem change, each followed by the matching notify call.
 * onBindViewHolder hands each item to Holder.bind, which fills the header and body views of one
 * row and attaches its click handlers. Follow and like clicks go to host-set callbacks that answer
 * through a result lambda, after which the item's state is toggled in place and that row is
 * redrawn. The delete click passes the article id and holder out, and the holder's deleteItem
 * removes the row by id.
 */
package com.ralbetor.community.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.R
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.databinding.ArticleHeadBinding
import com.ralbetor.community.databinding.CommunityItemDefaultBinding
import com.ralbetor.view.legacy.nineimgview.adapter.NineImageAdapter
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.clickWithDebounce

/**
 * @Desc 帖子列表的适配器
 */
class CommunityPostAdapter(
    //是否显示话题
    private val showTag: Boolean = true,
    //是否显示删除文章按钮
    private val showDelete: Boolean = false,
    // 点击文章的回调 参数1-参数下标 参数2-文章数据实体
    private val onItemClicked: ((Int, ArticleItem) -> Unit)? = null
): RecyclerView.Adapter<CommunityPostAdapter.Holder>() {
    /**
     * Backing list for every position used by the adapter; code that changes it must send a
     * matching notify call so RecyclerView stays in step.
     */
    private val items = mutableListOf<ArticleItem>()
    private val imageOption = RequestOptions().centerCrop()
    private val drawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
    /**
     * The result lambda receives a status code; only 200 flips the follow state, and any other
     * value just re-enables the button.
     */
    var onFollowClicked: (( memberId: Long?, state: Int , result:(Int?)->Unit)->Unit)? = null
    var onTopicClicked: ((tagName : String? , tagId : Int)->Unit)? = null
    var onImageClicked : ((urls : List<String>?, pos : Int)->Unit)? = null
    /**
     * The result lambda receives the new like count; null leaves the row unchanged.
     */
    var onLikeClicked: ((item: ArticleItem , result:(Int?)->Unit)->Unit)? = null
    /**
     * 删除文章请求
     * 参数1- 文章id
     * 参数2- Item的实例
     */
    var onDeleteArticleClicked: ((articleId: String , holder: Holder)->Unit)? = null


    //帖子item
    inner class Holder(private val binding: CommunityItemDefaultBinding, private val headBinding : ArticleHeadBinding):RecyclerView.ViewHolder(binding.root) {

        /**
         * 关注/取关状态的处理
         */
        fun updateFollowStatus(isFollow: Boolean){
            // Switches both the label and the background so that the followed and not-followed
            // looks never mix.
            if (isFollow){
                headBinding.tvFollow.text = headBinding.tvFollow.context.getString(R.string.has_follow_text)
                headBinding.tvFollow.background = headBinding.tvFollow.context.getDrawable(com.ralbetor.view.R.drawable.bg_round_stroke_grey_24) }
            else{
                headBinding.tvFollow.text = headBinding.tvFollow.context.getString(R.string.follow_text)
                headBinding.tvFollow.background = headBinding.tvFollow.context.getDrawable(com.ralbetor.view.R.drawable.bg_round_fill_pink_24)
            }
        }
        fun deleteItem(articleId: String){
            // The article is looked up by id when the method is called, since this holder may show
            // another row by then.
            val pos = items.indexOfFirst { it.id.toString() == articleId }
            // An id that is not in the list gives -1, so nothing is removed or notified.
            if (pos >= 0) { items.removeAt(pos); notifyItemRemoved(pos) }
        }

        /**
         * Runs on every bind of a recycled holder, so every view and listener is set again and the
         * click closures capture this item.
         */
        internal fun bind(item: ArticleItem) = with(headBinding)
        {
            this.run{
                //昵称
                tvName.text = item.nickName
                // Example: a 10-character name is cut to its first 8 characters plus "…", 9 in
                // all.
                if (tvName.text.length > 8){
                    tvName.text = tvName.text.subSequence(0,8).toString() +"…"
                }
                //内容，长度为200时截断并加省略号
                tvContent.text = item.content
                // Only a length of exactly 200 is cut: 198 characters plus "…" gives 199.
                if (tvContent.text.length == 200){
                    tvContent.text = tvContent.text.subSequence(0,tvContent.text.length -2).toString() + "…"
                }
                // Follow state is read from whetherLikes, where 1 means followed.
                updateFollowStatus(item.whetherLikes == 1)

                tvFollow.clickWithDebounce(2000L){
                    // Disabled until the host answers, so a second request cannot start while one
                    // is pending.
                    tvFollow.isEnabled = false
                    // A null follow state is passed to the callback as 0 (not followed), as it is shown.
                    this@CommunityPostAdapter.onFollowClicked?.invoke(item.memberId, item.whetherLikes?:0){
                        if (it == 200){
                            // Toggles 0 to 1 and 1 to 0; a null state counts as 0 and becomes 1.
                            item.whetherLikes = ((item.whetherLikes?:0)  + 1) % 2
                        }
                        // Re-enabled whatever the status code was.
                        tvFollow.isEnabled = true
                        updateFollowStatus(item.whetherLikes == 1)
                    }
                }
                //图片
                val nineImageAdapter = NineImageAdapter(
                    root.context,
                    imageOption, drawableTransitionOptions, item.pictureList
                )

                // The index passed on is the clicked picture's position within pictureList.
                layoutNine.setOnImageClickListener{ index , _ ->
                    this@CommunityPostAdapter.onImageClicked?.invoke(item.pictureList,index)
                }

                //图床
                layoutNine.adapter = nineImageAdapter

                // The default avatar is shown while loading and on load errors.
                Glide.with(ivPhoto).load(item.image)
                    .placeholder(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                    .error(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                    .into(ivPhoto)
                // 自己的帖子不显示关注按钮
                tvFollow.visibility = if (item.memberId != UserSp.userId)
                    View.VISIBLE else View.GONE

                // Only the first topic name is shown, prefixed with "#".
                tagTitle.visibility = if (showTag && !item.dynamicsTypeNames.isNullOrEmpty()){
                    tagTitle.text = "#" + item.dynamicsTypeNames[0]
                    View.VISIBLE
                }else{
                    View.GONE
                }

                // Fires only when both topic names and topic ids are non-empty, passing the first
                // name and the ids value converted with toInt.
                tagTitle.clickWithDebounce {
                    run {
                        item.dynamicsTypeNames?.takeIf { it.isNotEmpty() }?.let {
                            name->item.dynamicsTypeIds?.takeIf { it.isNotEmpty() }?.let {
                              id-> onTopicClicked?.invoke(name[0], id.toInt())
                        } }
                    }
                }

                binding.tvDelete.visibility = if(showDelete) View.VISIBLE else View.GONE

                binding.tvDelete.clickWithDebounce {
                    // The holder itself is passed because it exposes deleteItem for removing this
                    // row.
                    onDeleteArticleClicked?.invoke(item.id.toString(), this@Holder)
                }
                binding.viewLike.clickWithDebounce {
                    //点赞
                    onLikeClicked?.invoke(item) {
                        // A null count ends the handler, so like state, tint and count stay as
                        // they were.
                        it ?: return@invoke
                        //更新UI
                        item.likeState = item.likeState + 1
                        item.likeState = item.likeState%2
                        binding.ivLike.imageTintList = if (item.likeState== 1){
                            ColorStateList.valueOf(RUtil.getColor(com.ralbetor.view.R.color.theme_color))
                        }else{
                            null
                        }
                        // Shows the count returned by the host, not a local increment.
                        binding.tvLike.text = it.toString()
                        item.likes = it ?: 0
                    }
                }

                binding.tvTime.text = item.time
                binding.tvComment.text = item.commentNum.toString()
                binding.tvLike.text = item.likes.toString()
                // A null view count is shown as 0.
                binding.tvRead.text = (item.views?:0).toString()

                // Theme tint marks a liked post; null removes any tint left on a recycled row.
                binding.ivLike.imageTintList = if (item.likeState== 1){
                    ColorStateList.valueOf(RUtil.getColor(com.ralbetor.view.R.color.theme_color))
                }else{
                    null
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = CommunityItemDefaultBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        // The head binding wraps the same root view, so both bindings address views of this one
        // row.
        val headBinding = ArticleHeadBinding.bind(binding.root)
        return Holder(binding,headBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The listener below is set again on each bind, replacing the one from the holder's
        // previous item.
        holder.bind(items[position])
        holder.itemView.clickWithDebounce {
            // 取当前位置，删除条目后绑定时的下标可能已失效
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                this.onItemClicked?.invoke(pos, items[pos])
            }
        }
    }

    override fun getItemCount() = items.size


    /**
     * 刷新UI
     */
    fun update( data: List<ArticleItem>?){
        // Replaces all rows; a null list leaves the adapter empty and the whole list is redrawn.
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
    /**
     * 加载UI
     */
    fun add(data: List<ArticleItem>?){
        // Appends after the current rows: with 10 rows and 5 new ones, positions 10 to 14 are
        // notified as inserted.
        if (data == null)return
        items.apply {
            val start = size
            items.addAll(data)
            notifyItemRangeInserted(start,data.size)
        }
    }

    fun update(pos: Int,data: ArticleItem){
        // An out-of-range position or an empty list is ignored.
        if (pos < 0|| items.isNullOrEmpty() || items.size <= pos) return
        // The row is replaced only when it still holds the same article id, so a stale position
        // cannot overwrite another post.
        if (items[pos].id != data.id) return
        items[pos] = data
        notifyItemChanged(pos)
    }
}
