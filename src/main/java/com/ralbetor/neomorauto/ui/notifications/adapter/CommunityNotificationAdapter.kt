/*
 * Shows notifications about followed users as a RecyclerView list, with each row showing an
 * avatar, a member name and a creation time. The adapter owns a private list. Callers either
 * replace that list with update or extend it with add, and null input to either leaves it
 * untouched. After each change the adapter tells RecyclerView what changed. Binding reads the list
 * by position and hands the entry to the inner Holder, which fills one inflated row.
 */
package com.ralbetor.neomorauto.ui.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.ItemNotificationDefaultBinding
import com.ralbetor.neomorauto.ui.notifications.data.FollowNotification

class CommunityNotificationAdapter : RecyclerView.Adapter<CommunityNotificationAdapter.Holder>() {

    private val items = mutableListOf<FollowNotification>()

    fun update(data: List<FollowNotification>?) {
        if (data == null) {
            return
        }

        items.clear()
        items.addAll(data)

        // A full replacement reports no item ranges, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun add(data: List<FollowNotification>?) {
        if (data == null) {
            return
        }

        // The old size is the first new position, so 10 existing items plus 5 new ones report
        // positions 10 to 14.
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemNotificationDefaultBinding.inflate(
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

    inner class Holder(private val binding: ItemNotificationDefaultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FollowNotification) {
            binding.run {
                // The default avatar is shown while the image loads and again if loading fails.
                Glide.with(binding.userAvatar)
                    .load(item.image)
                    .placeholder(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                    .error(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                    .into(binding.userAvatar)
                binding.userNameTv.text = item.memberName
                binding.msgTimeTv.text = item.createTime
            }
        }
    }
}
