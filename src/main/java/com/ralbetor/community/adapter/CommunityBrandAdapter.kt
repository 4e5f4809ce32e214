/*
 * Shows brand entries as picture-and-title rows and passes a tapped row's item to an optional
 * callback. Add appends and reports the new range; update replaces the list and redraws all rows;
 * both ignore null.
 */
package com.ralbetor.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.community.bean.BrandItem
import com.ralbetor.community.databinding.ItemCommunityBrandBinding
import com.ralbetor.view.window.clickWithDebounce

/**
 * When left null, taps on rows have no effect.
 */
class CommunityBrandAdapter(
    private val onItemClicked: ((BrandItem) -> Unit)? = null
) : RecyclerView.Adapter<CommunityBrandAdapter.Holder>() {

    private val items = mutableListOf<BrandItem>()

    inner class Holder(private val binding: ItemCommunityBrandBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BrandItem) {
            // 加载品牌图片
            Glide.with(binding.brandImg).load(item.picture).into(binding.brandImg)
            // 设置品牌标题
            binding.brandTitle.text = item.title
        }
    }

    fun add(data: List<BrandItem>?) {
        data ?: return
        // Size is read before appending: 4 rows plus 3 new reports positions 4 to 6 as inserted.
        val oldLength = items.size
        items.addAll(data)
        notifyItemRangeInserted(oldLength, data.size)
    }

    fun update(data: List<BrandItem>?) {
        data ?: return
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemCommunityBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Each bind resets the row's click handler; when tapped it reads the item at the bound
     * position and passes it to the callback.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])

        // 点击事件
        holder.itemView.clickWithDebounce {
            onItemClicked?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}
