/*
 * Holds shared screen chrome state as LiveData: the system and action bar heights, the toolbar
 * setup, two loading counters, and the empty-data and web-view flags, along with navigation
 * callbacks that other code assigns. Each value is kept in a private MutableLiveData and exposed
 * read-only. Most setters use postValue, which can be called from any thread, but the loading
 * counters are set through value, which LiveData allows only on the main thread.
 */
package com.ralbetor.view.model

import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import com.ralbetor.base.util.UserSp

class DisplayModel : ViewModel() {
    var toolbarHeight = 0
    /**
     * getMainNav throws UninitializedPropertyAccessException if this is read before it is
     * assigned.
     */
    lateinit var mainNavController: NavController

    var toDriving: ((Bundle) -> Unit)? = null
    var toSellingCentre : ((Bundle) -> Unit)? = null
    var backNavigation: (() -> Unit)? = null

    var toWebView: ((Bundle) -> Unit)? = null


    fun getMainNav(): NavController {
        return mainNavController
    }

    private val _loadingCount = MutableLiveData(0)
    private val lockObj = Any()
    val loadingCount: LiveData<Int> = _loadingCount
    private val _unCancelLoadingCount =  MutableLiveData(0)
    val unCancelLoadingCount : LiveData<Int> = _unCancelLoadingCount

    private val _emptyData = MutableLiveData(false)
    val emptyData : LiveData<Boolean> = _emptyData
    private val _enterWebView = MutableLiveData(false)
    val enterWebView : LiveData<Boolean> = _enterWebView



    /**
     * Starts from the heights last stored in UserSp, so observers get them before updateBarHeight
     * runs.
     */
    private val _statusBarHeight = MutableLiveData(UserSp.statusBarHeight)
    val statusBarHeight: LiveData<Int> get() = _statusBarHeight
    private val _navigationBarHeight = MutableLiveData(UserSp.navigationBarHeight)
    val navigationBarHeight: LiveData<Int> get() = _navigationBarHeight
    private val _actionBarHeight = MutableLiveData(0)
    val actionBarHeight: LiveData<Int> get() = _actionBarHeight
    fun updateBarHeight(statusBarHeight: Int, navigationBarHeight: Int) {
        // Zero is not persisted, so the stored height keeps its last non-zero value; it is still
        // posted, so (24, 0) stores 24 and posts both 24 and 0.
        if (statusBarHeight != 0) {
            UserSp.statusBarHeight = statusBarHeight
        }

        if (navigationBarHeight != 0) {
            UserSp.navigationBarHeight = navigationBarHeight
        }
        _statusBarHeight.postValue(statusBarHeight)
        _navigationBarHeight.postValue(navigationBarHeight)
    }

    fun updateActionBarHeight(actionBarHeight: Int) {
        _actionBarHeight.postValue(actionBarHeight)
    }

    private val _barStatus = MutableLiveData<ToolBar>()
    val barStatus: LiveData<ToolBar> = _barStatus
    fun setToolBarDisplayed(enable: Boolean, title: String = "") {
        updateBarStatus(enable, title)
    }

    fun setJustTitle(title: String) {
        // Shows the bar with the title and with the back button turned off.
        updateBarStatus(true, title, false)
    }

    fun isWebView(enterWebView: Boolean) {
        _enterWebView.postValue(enterWebView)
    }

    fun setBarRightBtn(@DrawableRes rightBtnDrawable: Int, onRightClicked: (() -> Unit)? = null) {
        updateBarStatus(true, "", true, rightBtnDrawable, onRightClicked)
    }

    fun updateBarStatus(createToolBar: (ToolBar.Builder) -> Unit) {
        // The caller fills in the builder, and the built ToolBar is then posted.
        ToolBar.Builder().run {
            createToolBar(this)
            _barStatus.postValue(build())
        }
    }

    private fun updateBarStatus(
        enableBar: Boolean = false,
        barTitle: String = "",
        enableBack: Boolean = true,
        @DrawableRes rightBtnDrawable: Int = 0,
        onRightClicked: (() -> Unit)? = null
    ) {
        _barStatus.postValue(
            ToolBar(
                enableBar || barTitle != "" || rightBtnDrawable != 0 || onRightClicked != null,
                barTitle,
                enableBack,
                rightBtnDrawable,
                onRightClicked
            )
        )
    }

    fun startLoading(cancelable: Boolean = true) {
        // The lock makes each read, add and write one step between concurrent start and stop
        // calls, and the cancelable and uncancelable counts are kept apart.
        synchronized(lockObj) {
            if (cancelable) {
                _loadingCount.value = (_loadingCount.value ?: 0) + 1
            } else {
                _unCancelLoadingCount.value = (_unCancelLoadingCount.value ?: 0) + 1
            }
        }
    }

    /**
     * Only the cancelable count is reset, at once, so a startLoading right after it still counts.
     */
    fun stopAllLoading() {
        _loadingCount.value = 0
    }

    fun stopLoading(cancelable: Boolean = true) {
        synchronized(lockObj) {
            if (cancelable) {
                // Floored at 0 too, so a load that ends after stopAllLoading leaves the count at 0.
                _loadingCount.value = ((_loadingCount.value ?: 0) - 1).let {
                    if (it >= 0) it else 0
                }
            } else {
                // The uncancelable count is floored at 0 in the same way.
                _unCancelLoadingCount.value = ((_unCancelLoadingCount.value ?: 0) - 1).let {
                    if (it >= 0) it else 0
                }
            }
        }
    }

    fun displayEmptyData(isEmpty: Boolean) {
        _emptyData.postValue(isEmpty)

    }
}
