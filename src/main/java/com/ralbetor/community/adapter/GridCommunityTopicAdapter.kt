/*
 * Shows topic items in a RecyclerView, each row with an image loaded by Glide and the item's
 * typeName as its title. Calling update replaces the whole list and redraws every row. Each tap is
 * debounced and passed, with the row's item, to the optional callback.
 */
package com.ralbetor.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.community.bean.TopicItem
import com.ralbetor.community.databinding.ItemCommunityTopic2Binding
import com.ralbetor.view.window.clickWithDebounce

class GridCommunityTopicAdapter(
    private val onItemClicked: ((TopicItem) -> Unit)? = null
) : RecyclerView.Adapter<GridCommunityTopicAdapter.Holder>() {

    private var items = mutableListOf<TopicItem>()

    /**
     * A null list is ignored, so the current rows stay on screen; an empty list clears them.
     */
    fun update(data: List<TopicItem>?) {
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    inner class Holder(private val binding: ItemCommunityTopic2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TopicItem) {
            Glide.with(binding.brandImg)
                .load(item.picture)
                .into(binding.brandImg)
            binding.brandTitle.text = item.typeName
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCommunityTopicAdapter.Holder {
        return Holder(
            ItemCommunityTopic2Binding.inflate(
                LayoutInflater.from(
                    parent.context,
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: GridCommunityTopicAdapter.Holder,
        position: Int
    ) {
        holder.bind(items[position])
        // The position is the one captured at bind time; because update calls
        // notifyDataSetChanged, rows are rebound and this index follows the new list.
        holder.itemView.clickWithDebounce {
            onItemClicked?.invoke(items[position])
        }
    }

    override fun getItemCount() = items.size

}
