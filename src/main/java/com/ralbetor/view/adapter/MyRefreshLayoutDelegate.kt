/*
 * Wraps the refresh layout's delegate so that subclasses supply only onRefresh, which is called
 * when a refresh begins; load-more is never started.
 */
package com.ralbetor.view.adapter

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

abstract class MyRefreshLayoutDelegate : BGARefreshLayout.BGARefreshLayoutDelegate {

    abstract fun onRefresh()

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        onRefresh()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        return false
    }
}
