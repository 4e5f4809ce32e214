/*
 * Reports to the isVerticalMove callback whether the current gesture is mostly vertical, measured
 * from the down point that both overrides record. It intercepts nothing itself, and both overrides
 * defer to FrameLayout.
 */
package com.ralbetor.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 自定义FrameLayout 拦截水平滑动
 */
class MyFrameLayout : FrameLayout {
    private var startGestureX = 0f
    private var startGestureY = 0f
    var isVerticalMove: ((isVerticalMove :Boolean)->Unit)? = null
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startGestureX = event.x
                startGestureY = event.y
            }
            MotionEvent.ACTION_UP -> {
                isVerticalMove?.invoke(abs(event.x - startGestureX) < abs(event.y - startGestureY))
                // Clears the disallow flag on this layout and its ancestors, so they may intercept
                // the next gesture again.
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action){
            MotionEvent.ACTION_DOWN -> {
                startGestureX = ev.x
                startGestureY = ev.y
            }
            MotionEvent.ACTION_MOVE ->{
                // E.g. down at (0,0) and now at (30,10): 30 < 10 is false, so a horizontal move
                // reports false, and ties do too.
                isVerticalMove?.invoke(abs(ev.x - startGestureX) < abs(ev.y - startGestureY))
            }
            MotionEvent.ACTION_UP ->{
                // On up, false is reported first; onInterceptTouchEvent may then report the final
                // comparison during super's dispatch.
                isVerticalMove?.invoke(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }


}
