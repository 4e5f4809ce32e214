/*
 * Single host activity: it sets the toolbar up as the action bar, points the navigation callbacks
 * of the shared LoginModel and DisplayModel at the nav host fragment's controller, and redraws the
 * toolbar, loading overlay and empty-data image from DisplayModel LiveData. A status-bar inset
 * listener keeps the toolbar below the status bar. Back presses are resolved in a fixed order: a
 * pending DisplayModel.backNavigation, then NavigationModel.handleBack, then the home screen on
 * mainFragment, otherwise normal back navigation.
 */
package com.ralbetor.neomorauto

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.ralbetor.neomorauto.databinding.ActivityMainBinding
import com.ralbetor.push.util.PushUtil
import com.ralbetor.view.model.DisplayModel
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.ui.login.LoginModel
import com.ralbetor.view.ui.webview.AndroidBug5497Workaround
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.util.WindowUtil
import com.ralbetor.view.window.clickWithDebounce
import androidx.core.view.WindowInsetsCompat

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Created lazily on the first window focus change, so it stays null until then; the
     * enterWebView observer uses a safe call and skips updates that arrive before it exists.
     */
    private var androidBug5497Workaround : AndroidBug5497Workaround? = null
    private val loginModel : LoginModel by viewModels()
    private val displayModel : DisplayModel by viewModels()
    private val navModel : NavigationModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(com.ralbetor.view.R.drawable.ic_back)
        }

        // Must run after binding is inflated, because initModel reads binding views and the nav
        // host fragment from the content view.
        initModel()
    }

    /**
     * Set Click Back Button
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reuses the back chain in onBackPressed, so both routes obey the same order.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The result of the super call is always returned, including after the home item has been
        // handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 调整webview沉浸全屏
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Created only once; by this point the decor view has been laid out, so its height is
        // passed in.
        if (androidBug5497Workaround == null) {
            androidBug5497Workaround =
                AndroidBug5497Workaround.assistActivity(this, window.decorView.height, false)
        }
    }

    /**
     * Reads the theme's actionBarSize attribute; getDimensionPixelSize returns -1 if the theme
     * does not define it. For example, 56dp at density 3 gives 168 px.
     */
    private fun  getToolBarHeight():Int{
        //获取默认toolbar高度
        val  attrArray:IntArray = intArrayOf(android.R.attr.actionBarSize);
        val  styledAttributes: TypedArray = obtainStyledAttributes(attrArray);
        val  toolBarHeight:Int = styledAttributes.getDimensionPixelSize(0,-1);
        // TypedArray must be recycled after use, so the value is read first.
        styledAttributes.recycle();
        return  toolBarHeight
    }


    private fun initModel(){
        with(binding){
            with(loginModel){
                // Navigates to login through the global action on the main nav graph.
                toLogin = {
                    val mainNavController = findNavController(R.id.nav_host_fragment_activity_main)
                    mainNavController.navigate(R.id.action_gloal_to_login)
                }
                setAlias = {
                    //别名绑定
                    PushUtil.setAlias(RUtil.context)
                }
            }

            with(displayModel){
                // action is passed through as the destination's argument Bundle; toDriving and
                // toSellingCentre do the same.
                toWebView = { action ->
                    findNavController(R.id.nav_host_fragment_activity_main)
                        .navigate(R.id.action_gloal_to_webview,action)

                }
                toDriving = {action ->
                    findNavController(R.id.nav_host_fragment_activity_main)
                        .navigate(R.id.action_global_drivingReserveFragment,action)
                }

                toSellingCentre ={
                    findNavController(R.id.nav_host_fragment_activity_main)
                        .navigate(R.id.action_global_sellingCentreFragment,it)
                }


                /**
                 * 更新手机statubar大小
                 */
                toolbar.apply {
                    WindowUtil.addStatusBarInsetListener(this) { v, insets ->
                        val params = v.layoutParams as ConstraintLayout.LayoutParams
                        // Top inset of the system bars becomes the toolbar's top margin, pushing
                        // it under the status bar.
                        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                        params.topMargin = statusBarHeight
                        val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                        // Status and navigation bar heights are handed to updateBarHeight on every
                        // inset dispatch.
                        updateBarHeight(statusBarHeight, navigationBarHeight)

                        // 设置默认工具栏高度
                        if (toolbarHeight == 0) {
                            // Filled in only when nothing has set toolbarHeight yet, so a value
                            // from the post below is not overwritten.
                            toolbarHeight = getToolBarHeight()
                        }
                        // Margin changes take effect only once the params are assigned back to the
                        // view.
                        v.layoutParams = params
                    }
                }

                toolbar.post {
                    // Posted runnable runs after layout, so the measured height is used if
                    // toolbarHeight is still 0.
                    if(toolbarHeight == 0){
                        toolbarHeight = toolbar.height
                    }
                }

                // Kept in the model so that code holding the DisplayModel can navigate.
                mainNavController = findNavController(R.id.nav_host_fragment_activity_main)
                barStatus.observe(this@MainActivity, { bs->
                    toolbar.visibility = if (bs.enableBar) View.VISIBLE else View.GONE
                    topBarSp.visibility = if (bs.enableBar) View.VISIBLE else View.GONE
                    // An empty title leaves the previous title on screen.
                    if (bs.barTitle != "") {
                        toolbarTitle.text = bs.barTitle
                    }
                    supportActionBar?.setDisplayHomeAsUpEnabled(bs.enableBack)
                    barRightBtn.apply {
                        // A drawable of 0 means no button: the image is left unchanged and the
                        // button is hidden.
                        if (bs.rightBtnDrawable!=0){
                            setImageResource(bs.rightBtnDrawable)
                        }
                        visibility = if (bs.rightBtnDrawable!=0) View.VISIBLE else View.GONE
                        // The click invokes the callback from this emission of barStatus, and does
                        // nothing if it is null.
                        clickWithDebounce {
                            bs.onRightBtnClicked?.invoke()
                        }
                    }
                    barRightText.apply {
                        text = bs.rightTvText
                        visibility = if (bs.rightTvText!="") View.VISIBLE else View.GONE

                        // visibility was set just above, so this branch runs only when rightTvText
                        // is non-empty.
                        if(visibility == View.VISIBLE){
                            backgroundTintList = ColorStateList.valueOf(RUtil.getColor(bs.rightTvTint))
                            // Text contrasts with the tint: a white background gets black text,
                            // any other tint gets white text.
                            if(bs.rightTvTint == com.ralbetor.view.R.color.white){
                                setTextColor(RUtil.getColor(com.ralbetor.view.R.color.black))
                            }else{
                                setTextColor(RUtil.getColor(com.ralbetor.view.R.color.white))
                            }
                        }
                        clickWithDebounce {
                            bs.onRightTvClicked?.invoke()
                        }
                    }
                })
                loadingCount.observe(this@MainActivity,{
                    // loadingBar is also driven by unCancelLoadingCount, so it shows while either count is above 0.
                    loadingBar.visibility = if (it > 0 || (unCancelLoadingCount.value ?: 0) > 0) View.VISIBLE else View.GONE
                })
                enterWebView.observe(this@MainActivity,{
                    // Tells the workaround whether the WebView screen needs resize adjustment.
                    androidBug5497Workaround?.needAdjustment = it
                })
                unCancelLoadingCount.observe(this@MainActivity,{
                    loadingBar.visibility = if (it > 0 || (loadingCount.value ?: 0) > 0) View.VISIBLE else View.GONE
                    // bgLoading follows only the uncancellable count, so an uncancellable load
                    // also covers the background.
                    bgLoading.visibility = if (it >0) View.VISIBLE else View.GONE
                })
                emptyData.observe(this@MainActivity,{
                    emptyDataIv.visibility = if (it) View.VISIBLE else View.GONE

                })
            }
        }
    }


    override fun onBackPressed() {
        //跳回到上一个预定路由或回退
        if(displayModel.backNavigation!=null){
            // The redirect is used once and then cleared, so the next back press falls through to
            // the normal chain.
            displayModel.backNavigation?.invoke()
            displayModel.backNavigation = null
            return
        }
        // 页面内部的返回监听，返回true表示已处理
        var handleBack = false
        runOnUiThread {
            // onBackPressed runs on the UI thread, so runOnUiThread executes this block at once
            // and handleBack is already set when it is checked below.
            handleBack = navModel.handleBack?.invoke() ?: false
        }
        if(handleBack)return
        //判断当前页面是不是首页，不是就返回上一个页面，是就返回桌面
        if(findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id == R.id.mainFragment ){
            // On the start destination, back sends the user to the launcher instead of finishing
            // the activity.
            var intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            startActivity(intent);
        }else{
            // Any other destination pops the back stack in the usual way.
            super.onBackPressed()
        }
    }
}
