/*
 * Draws an order's progress as a vertical timeline, with one row per TimeLineModel and the row's
 * marker and text coloured by its OrderStatus. getItemViewType tells each row whether it is first,
 * middle, last or the only one. The view holder passes that type to the TimelineView so the
 * connecting line fits the row's place. On each bind, setMarker picks a tinted circle and a size
 * for the status, then the date and message are filled in with the matching colour.
 */
package com.ralbetor.neomorauto.ui.profile.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.ItemTimelineBinding
import com.ralbetor.neomorauto.ui.profile.data.OrderStatus
import com.ralbetor.neomorauto.ui.profile.data.TimeLineModel
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.util.WindowUtil
import com.github.vipulasri.timelineview.TimelineView

class OrderTimeLineAdapter(private val mFeedList: List<TimeLineModel>) :
    RecyclerView.Adapter<OrderTimeLineAdapter.TimeLineViewHolder>() {

    /**
     * The type depends on itemCount as well as position, so the first and last rows get types
     * different from the middle ones. Holders are reused only between rows of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineViewHolder {
        val mLayoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTimelineBinding.inflate(mLayoutInflater, parent, false)
        return TimeLineViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: TimeLineViewHolder, position: Int) {
        val timeLineModel = mFeedList[position]
        setMarker(holder, timeLineModel.status)

        // Rows are recycled, so visibility is set in both branches. An empty date collapses the
        // date view with GONE instead of leaving a blank gap.
        if (timeLineModel.date.isNotEmpty()) {
            holder.date.visibility = View.VISIBLE
            holder.date.text = timeLineModel.date
        } else {
            holder.date.visibility = View.GONE
        }
        holder.message.text = timeLineModel.message

        val color = when (timeLineModel.status) {
            OrderStatus.COMPLETED -> RUtil.getColor(com.ralbetor.view.R.color.title_black)
            OrderStatus.ACTIVE -> RUtil.getColor(com.ralbetor.view.R.color.theme_color)
            else -> RUtil.getColor(com.ralbetor.view.R.color.input_edittext_layout)
        }
        holder.message.setTextColor(color)
        holder.date.setTextColor(color)
    }

    private fun setMarker(holder: TimeLineViewHolder, status: OrderStatus) {
        // The size is reset to 10dp on every bind. Without this, a recycled holder that last
        // showed a status other than COMPLETED or ACTIVE would keep the smaller 8dp marker.
        holder.timeline.markerSize = WindowUtil.dp2px(10f)
        when (status) {
            OrderStatus.COMPLETED -> {
                setMarker(holder, R.drawable.ic_circle_black, com.ralbetor.view.R.color.title_black)
            }

            OrderStatus.ACTIVE -> {
                setMarker(holder, R.drawable.ic_circle_black, com.ralbetor.view.R.color.theme_color)
            }

            else -> {
                setMarker(holder, R.drawable.ic_circle_black, com.ralbetor.view.R.color.input_edittext_layout)
                holder.timeline.markerSize = WindowUtil.dp2px(8f)
            }

        }
    }

    /**
     * colorFilter is a colour resource id, and it is resolved to a colour value here before
     * tinting.
     */
    private fun setMarker(holder: TimeLineViewHolder, drawableResId: Int, colorFilter: Int) {
        holder.timeline.marker = getDrawable(
            holder.itemView.context, drawableResId, ContextCompat.getColor(
                holder.itemView.context, colorFilter
            )
        )
    }

    fun getDrawable(context: Context, drawableResId: Int): Drawable? {
        return VectorDrawableCompat.create(context.resources, drawableResId, context.theme)
    }

    /**
     * SRC_IN paints every drawn pixel with the colour and keeps the circle's shape. A new drawable
     * is created on each call, so one row's tint does not affect another. The !! throws if the
     * resource cannot be loaded as a vector.
     */
    fun getDrawable(context: Context, drawableResId: Int, colorFilter: Int): Drawable {
        val drawable: Drawable = getDrawable(context, drawableResId)!!
        drawable.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN)
        return drawable
    }

    override fun getItemCount(): Int {
        return mFeedList.size
    }

    inner class TimeLineViewHolder(binding: ItemTimelineBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        val date: AppCompatTextView = binding.textTimelineDate
        val message: AppCompatTextView = binding.textTimelineTitle
        val timeline: TimelineView = binding.timeline

        init {
            timeline.initLine(viewType)
        }
    }

}
