/*
 * RecyclerView adapter that keeps its own list of feedback items, replaced as a whole by update.
 * Each row shows the creation time, the content and a status label. A tap on a row is debounced
 * and passes that row's item to the callback given to the constructor.
 */
package com.ralbetor.mycar.ui.feedback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetor.mycar.databinding.ItemFeedbackInfoBinding
import com.ralbetor.mycar.ui.feedback.data.FeedbackItem
import com.ralbetor.view.R
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.clickWithDebounce

class FeedbackAdapter(private val onItemClicked: (FeedbackItem) -> Unit) : RecyclerView.Adapter<FeedbackAdapter.Holder>() {
    private val items = mutableListOf<FeedbackItem>()

    inner class Holder(private val binding: ItemFeedbackInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FeedbackItem) {
            binding.apply {
               serviceNoTv.text = item.createTime
               feedContentTv.text = item.content
               // Status 1 shows feedback_status_1. Any other value, including 0 or an unknown
               // code, shows feedback_status_0.
               feedbackStatusTv.text = when(item.status){
                   1->{ RUtil.getString(R.string.feedback_status_1)}
                   else->{RUtil.getString(R.string.feedback_status_0)}
               }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            ItemFeedbackInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Clears first so that null or empty data leaves the list empty (for example, null gives
     * getItemCount 0), then redraws every row.
     */
    fun update(data: List<FeedbackItem>?) {
        items.clear()
        data?.takeIf { it.isNotEmpty() }?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
        // The listener is set again on each bind, so a recycled row reports the item at the
        // position it was last bound to.
        holder.itemView.clickWithDebounce {
            onItemClicked(items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}
