/*
 * Shares a touch gesture with scrolling ancestors by setting requestDisallowInterceptTouchEvent on
 * every event before normal dispatch. The gesture is claimed on down and kept while the move is
 * more horizontal than vertical. It is released on up or cancel.
 */
package com.ralbetor.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 横向列表：横向拖动时不让外层（纵向列表、ViewPager2）拦截，纵向拖动交还外层
 */
class HorizontalRecyclerview(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var startGestureX = 0f
    private var startGestureY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startGestureX = ev.x
                startGestureY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the down point on every move, and a tie counts as vertical: dx 30,
                // dy 10 keeps the gesture, while dx 10, dy 10 hands it back.
                val horizontal = abs(ev.x - startGestureX) > abs(ev.y - startGestureY)
                parent?.requestDisallowInterceptTouchEvent(horizontal)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
