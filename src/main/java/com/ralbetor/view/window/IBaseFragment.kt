/*
 * Gives fragments display and login models shared with the activity. On resume, it clears the
 * empty-data state and updates the web-view flag and toolbar; on destroy, it clears that state and
 * stops loading. It also has padding helpers that read bar heights from the display model, a login
 * gate, permission result forwarding, bar flag constants and a debounced click extension.
 */
package com.ralbetor.view.window

import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.ralbetor.base.util.UserSp
import com.ralbetor.view.model.DisplayModel
import com.ralbetor.view.ui.login.LoginModel
import com.ralbetor.view.util.PermissionHelper

open class IBaseFragment : Fragment() {
    val displayModel: DisplayModel by activityViewModels()
    val loginModel: LoginModel by activityViewModels()

    /**
     * A subclass can set this to false to skip the toolbar update on the next onResume only, since
     * onResume sets it back to true.
     */
    protected var enableUpdateToolbar = true

    protected fun setStatusBarPadding() {
        view?.let { v ->
            v.setPadding(
                0,
                displayModel.statusBarHeight.value ?: 0,
                0,
                0
            )
        }
    }

    open fun isWebView() : Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        displayModel.displayEmptyData(false)
        if(enableUpdateToolbar) {
            // The web-view flag is only pushed while the fragment is visible, but updateToolbar
            // still runs when it is hidden.
            if(isVisible) {
                displayModel.isWebView(isWebView())
            }
            updateToolbar()
        }
        enableUpdateToolbar = true
    }

    protected open fun updateToolbar() {

    }

    /**
     * Flags combine with or. For example, FLAG_STATUS_BAR_ENABLE or FLAG_TOOL_BAR_ENABLE gives top
     * = status height + toolbarHeight and bottom = 0. A null bar height counts as 0, and left and
     * right padding are always reset to 0.
     */
    protected fun enableBarPadding(enableFlag: Int) {
        var top = 0
        var bottom = 0

        // 状态栏
        if ((enableFlag and FLAG_STATUS_BAR_ENABLE) == FLAG_STATUS_BAR_ENABLE) {
            top += displayModel.statusBarHeight.value ?: 0
        }

        if ((enableFlag and FLAG_TOOL_BAR_ENABLE) == FLAG_TOOL_BAR_ENABLE) {
            top += displayModel.toolbarHeight
        }

        // 导航栏
        if ((enableFlag and FLAG_NAVIGATION_BAR_ENABLE) == FLAG_NAVIGATION_BAR_ENABLE) {
            bottom += displayModel.navigationBarHeight.value ?: 0
        }

        // 应用 padding
        view?.setPadding(0, top, 0, bottom)
    }

    protected fun addActionBarTopPadding(view: View) {
        view.setPadding(0, displayModel.statusBarHeight.value ?: 0, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        displayModel.displayEmptyData(false)
        displayModel.stopAllLoading()
    }

    fun checkLogin(onLogin : (() -> Unit)) {
        val token = UserSp.userToken
        // With no token, the callback is stored on loginModel and toLogin is called if it is set;
        // otherwise onLogin runs at once.
        if(token == "") {
            loginModel.onNavigateIntent = onLogin
            loginModel.toLogin?.invoke()
        } else {
            onLogin()
        }
    }

    /**
     * Every result, whatever the request code, goes to the waiting PermissionHelper request and to
     * onRequestNeedPermission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults)
        onRequestNeedPermission(requestCode, grantResults)
    }

    protected open fun onRequestNeedPermission(requestCode: Int = -1, grantResults: IntArray? = null) {

    }
}

/**
 * Each flag is a distinct bit, so they can be combined with or and tested with and.
 */
const val FLAG_STATUS_BAR_ENABLE = 0x0001
const val FLAG_NAVIGATION_BAR_ENABLE = 0x0002
const val FLAG_TOOL_BAR_ENABLE = 0x0004


fun View.clickWithDebounce(
    debounceTime: Long = 800L,
    action: () -> Unit
) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each call makes a new listener, so each view keeps its own last-click time.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // With debounceTime 800, a click 500 ms after the last accepted one returns early.
            // Ignored clicks do not move lastClickTime.
            if (currentTime - lastClickTime < debounceTime) {
                return
            } else {
                action.invoke()
            }
            // The time is read after action runs, so the window starts when the action finishes.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
