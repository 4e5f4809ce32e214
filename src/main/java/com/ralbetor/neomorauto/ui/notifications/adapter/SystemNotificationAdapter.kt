/*
 * Shows system notices as a RecyclerView list, with each row holding the notice content and its
 * creation time. Callers replace the private item list with update or append to it with add, and
 * null input leaves the list as it was. Each change is then reported to RecyclerView. Binding
 * reads the list by position and passes the entry to the inner Holder.
 */
package com.ralbetor.neomorauto.ui.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetor.neomorauto.databinding.ItemSystemNotificationBinding
import com.ralbetor.neomorauto.ui.notifications.data.SystemNotification

class SystemNotificationAdapter : RecyclerView.Adapter<SystemNotificationAdapter.Holder>() {

    private val items = mutableListOf<SystemNotification>()

    fun update(data: List<SystemNotification>?) {
        if (data == null) {
            return
        }

        items.clear()
        items.addAll(data)

        // No range is computed for a replacement, so all rows are redrawn.
        notifyDataSetChanged()
    }

    fun add(data: List<SystemNotification>?) {
        if (data == null) {
            return
        }

        // The old size is where the new items begin, so 3 existing items plus 2 new ones report
        // positions 3 and 4.
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemSystemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class Holder(private val binding: ItemSystemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SystemNotification) {
            binding.run {
                binding.msgContentTv.text = item.noticeContent
                binding.msgTimeTv.text = item.createTime
            }
        }
    }
}
