/*
 * Shows comment entries as rows with avatar, nickname, reply text and time. Data enters through
 * add, which appends and reports only the new range, or update, which replaces the whole list and
 * redraws every row; both ignore null.
 */
package com.ralbetor.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.community.bean.CommentItem
import com.ralbetor.community.databinding.ItemArticleCommentBinding
import com.ralbetor.view.R

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.Holder>() {

    /**
     * Shared by add, update and binding; its size is the item count.
     */
    private val items = mutableListOf<CommentItem>()

    inner class Holder(private val binding: ItemArticleCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommentItem) {
            binding.apply {
                // The default avatar shows while the image loads and stays if loading fails.
                Glide.with(userAvatar)
                    .load(item.image)
                    .placeholder(R.drawable.ic_user_avatar_default)
                    .error(R.drawable.ic_user_avatar_default)
                    .into(userAvatar)
                userNameTv.text = item.nickname
                commentContent.text = item.replyContent
                commentTimeTv.text = item.commentTime
            }
        }

    }

    fun add(data: List<CommentItem>?) {
        data ?: return
        // Size is read before appending so the insert starts there: 3 rows plus 2 new reports
        // positions 3 and 4.
        val oldLength = items.size
        items.addAll(data)
        notifyItemRangeInserted(oldLength, data.size)
    }

    fun update(data: List<CommentItem>?) {
        data ?: return
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemArticleCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
