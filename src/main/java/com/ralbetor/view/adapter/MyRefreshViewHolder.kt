/*
 * Supplies a custom pull-to-refresh header for the refresh layout, along with three load-type
 * constants. The header binding is inflated on the first getRefreshHeaderView call and cached.
 * Each later state change edits that binding, either through showArrow or by starting the spinning
 * animation. Any state change made before the binding exists does nothing.
 */
package com.ralbetor.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder

import com.ralbetor.view.databinding.ViewMyRefreshHeaderNormalBinding


const val LOAD_TYPE_INIT = 0

const val LOAD_TYPE_REFRESH = 1

const val LOAD_TYPE_LOAD_MORE = 2

/**
 * Pull-to-refresh header (view_my_refresh_header_normal): an arrow that turns when a release
 * would refresh, and a spinning loading icon while refreshing.
 */
class MyRefreshViewHolder(context: Context, isLoadingMoreEnabled: Boolean) :
    BGARefreshViewHolder(context, isLoadingMoreEnabled) {

    private var headerBinding: ViewMyRefreshHeaderNormalBinding? = null

    override fun getRefreshHeaderView(): View {
        // Inflating only once, and assigning mRefreshHeaderView, keeps the base class pointing at
        // the same view that the state methods later edit.
        val binding = headerBinding ?: ViewMyRefreshHeaderNormalBinding.inflate(LayoutInflater.from(mContext)).also {
            headerBinding = it
            mRefreshHeaderView = it.root
        }
        return binding.root
    }

    override fun handleScale(scale: Float, moveYDistance: Int) {
    }

    override fun changeToIdle() {
        showArrow("下拉刷新", 0f)
    }

    override fun changeToPullDown() {
        showArrow("下拉刷新", 0f)
    }

    override fun changeToReleaseRefresh() {
        // Rotation 180 flips the arrow once releasing would start a refresh; idle and pull-down
        // reset it to 0.
        showArrow("释放刷新", 180f)
    }

    override fun changeToRefreshing() {
        headerBinding?.apply {
            tvNormalRefreshHeaderStatus.text = "加载中..."
            ivNormalRefreshHeaderArrow.visibility = View.INVISIBLE
            ivNormalRefreshHeaderChrysanthemum.visibility = View.VISIBLE
            // One full turn every 1000 ms around the view's centre (0.5 relative on both axes),
            // linear and repeating until showArrow clears it.
            ivNormalRefreshHeaderChrysanthemum.startAnimation(
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }
            )
        }
    }

    override fun onEndRefreshing() {
        changeToIdle()
    }

    private fun showArrow(status: String, rotation: Float) {
        headerBinding?.apply {
            tvNormalRefreshHeaderStatus.text = status
            // Clearing the animation here stops the endless spin started in changeToRefreshing.
            ivNormalRefreshHeaderChrysanthemum.clearAnimation()
            ivNormalRefreshHeaderChrysanthemum.visibility = View.INVISIBLE
            ivNormalRefreshHeaderArrow.visibility = View.VISIBLE
            ivNormalRefreshHeaderArrow.rotation = rotation
        }
    }
}
