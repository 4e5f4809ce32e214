/*
 * Shows a fixed number of car-type rows inflated from ItemCarTypeBinding and passes a tap on any
 * row to the caller's onItemClick, which receives no position or item.
 */
package com.ralbetor.mycar.ui.reserve.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetor.mycar.databinding.ItemCarTypeBinding
import com.ralbetor.view.window.clickWithDebounce

class CarSelectedAdapter(
  private val onItemClick: () -> Unit
) : RecyclerView.Adapter<CarSelectedAdapter.Holder>() {

  inner class Holder(private val binding: ItemCarTypeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int) {

    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    return Holder(ItemCarTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    holder.bind(position)
    // Set on every bind, so a recycled row's earlier listener is replaced.
    holder.itemView.clickWithDebounce {
      onItemClick.invoke()
    }
  }

  override fun getItemCount() = 10
}
