/*
 * Shows a list of topic items in a RecyclerView, where each row shows an image loaded by Glide
 * from the item's picture and the item's type name as its title. update swaps in new data and
 * redraws every row, and each bind attaches a debounced click that hands the row's item to the
 * optional callback.
 */
package com.ralbetor.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.community.bean.TopicItem
import com.ralbetor.community.databinding.ItemCommunityTopicBinding
import com.ralbetor.view.window.clickWithDebounce

class CommunityTopicAdapter(private  val onItemClicked: ((TopicItem) -> Unit)? = null)
: RecyclerView.Adapter<CommunityTopicAdapter.Holder>() {
    /**
     * Backing list for getItemCount and binding, changed only by update.
     */
    private val items = mutableListOf<TopicItem>()


    inner class Holder(private val binding: ItemCommunityTopicBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopicItem){
            binding.run {
                Glide.with(brandImg).load(item.picture)
                    .into(brandImg)
                brandTitle.text = item.typeName
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(ItemCommunityTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * A null argument leaves the current rows untouched, while an empty list clears them.
     */
    fun update(data: List<TopicItem>?){
        data?.let{
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
        holder.itemView.clickWithDebounce {
            // The item is looked up by the position passed to this bind call.
            onItemClicked?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int = items.size


}
