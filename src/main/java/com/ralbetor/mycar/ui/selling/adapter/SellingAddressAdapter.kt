/*
 * Lists car address entries, with a name and an address on each row, and reports a tapped entry
 * through onItemSelected. Callers fill the list through update, which replaces all entries and
 * redraws every row. Each bind attaches a click handler that looks up the entry by that row's
 * position.
 */
package com.ralbetor.mycar.ui.selling.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetor.base.data.CarAddressItem
import com.ralbetor.mycar.databinding.ItemSellingAddressBinding
import com.ralbetor.view.window.clickWithDebounce

class SellingAddressAdapter : RecyclerView.Adapter<SellingAddressAdapter.Holder>() {

    private val items = mutableListOf<CarAddressItem>()
    /**
     * Left null, taps on rows do nothing.
     */
    var onItemSelected: ((CarAddressItem) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun update(data: List<CarAddressItem>?) {
        // A null list keeps the current rows on screen rather than clearing them.
        if (data != null) {
            this.items.clear()
            this.items.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(private val binding: ItemSellingAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarAddressItem) {
            binding.addressNameTv.text = item.name
            binding.addressTv.text = item.address
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemSellingAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
        // The handler is set again on every bind, so a recycled row reports the item at its newest
        // position.
        holder.itemView.clickWithDebounce {
            onItemSelected?.invoke(items[position])
        }
    }
}
