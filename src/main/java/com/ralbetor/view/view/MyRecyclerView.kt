/*
 * Takes over horizontal drags from its item views and keeps ancestors from stealing them. Vertical
 * and undecided moves follow RecyclerView's own interception.
 */
package com.ralbetor.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义RecyclerView 拦截水平滑动
 */
class MyRecyclerView  : RecyclerView {
    private var startGestureX = 0f
    private var startGestureY = 0f
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start point that the move below measures from; the down itself still goes
                // to the items.
                startGestureX = e.x
                startGestureY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                // E.g. down at (100,100) and move at (140,110): 40 > 10, so the list intercepts
                // and the children receive a cancel. Equal distances fall through to super.
                if (Math.abs(e.x - startGestureX) > Math.abs(e.y - startGestureY)) {
                    // 横向滑动时禁止父布局拦截触摸事件
                    requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
