/*
 * Shows recommended topic tags as a RecyclerView list, where each row shows the tag's typeName and
 * passes the tag to onItemClicked on a debounced tap. Data only enters through update, which
 * replaces the backing list and redraws every row.
 */
package com.ralbetor.community.ui.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetor.community.bean.TopicTag
import com.ralbetor.community.databinding.ItemTopicRecommendBinding
import com.ralbetor.view.window.clickWithDebounce

/**
 * 推荐话题的列表
 */
class RecommendTopicAdapter(
    private val onItemClicked: (TopicTag) -> Unit
): RecyclerView.Adapter<RecommendTopicAdapter.Holder>() {

    /**
     * Held by the adapter and refilled in place by update, so getItemCount and onBindViewHolder
     * always read the latest data.
     */
    private var tagList: MutableList<TopicTag> = mutableListOf()

    inner class Holder(private val binding: ItemTopicRecommendBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(tag: TopicTag) {
            binding.userNameTv.text = tag.typeName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemTopicRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun update(data: List<TopicTag>?) {
        // A null list returns early and keeps the current rows, while an empty list clears them.
        data?: return
        tagList.clear()
        tagList.addAll(data)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(tagList[position])
        // The listener is set again on each bind, so a recycled row reports the tag it currently
        // shows.
        holder.itemView.clickWithDebounce {
            onItemClicked(tagList[position])
        }
    }

    override fun getItemCount() = tagList.size
}
