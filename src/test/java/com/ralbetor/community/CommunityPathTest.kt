/*
 * Drives MainActivity under Robolectric through the community screens against the Backend rule's
 * server. Each test seeds data over the app's own KtNetwork client, with tokens got by SMS login.
 * It then opens the app, acts on views and asserts on navigation destinations, list rows, toasts
 * and dialogs. Helpers swap UserSp.userToken only for the length of a call, so seeding as other
 * members leaves the app's session alone. After each action the tests call settle with a step
 * count before asserting.
 */
package com.ralbetor.community

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ralbetor.base.data.LoginInfoHead
import com.ralbetor.base.data.StringHead
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.ArticleList
import com.ralbetor.community.ui.fragment.CNewsFragment
import com.ralbetor.community.ui.fragment.CRecommendFragment
import com.ralbetor.multi_image_selector.MultiImageSelectorActivity
import com.ralbetor.multi_image_selector.utils.KPhotoUtil
import com.ralbetor.neomorauto.Backend
import com.ralbetor.neomorauto.MainActivity
import com.ralbetor.view.ui.webview.DeliJsImpl
import com.ralbetor.neomorauto.StartApp.Companion.crashesDuring
import com.ralbetor.neomorauto.StartApp.Companion.fingerTap
import com.ralbetor.neomorauto.StartApp.Companion.firstIn
import com.ralbetor.neomorauto.StartApp.Companion.inWindows
import com.ralbetor.neomorauto.StartApp.Companion.settle
import com.ralbetor.neomorauto.StartApp.Companion.texts
import com.ralbetor.neomorauto.StartApp.Companion.underBar
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowToast
import com.ralbetor.neomorauto.R as N

/** The community jobs (hub, feed, posts, detail, comments, report, topics, brands) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class CommunityPathTest {
    /**
     * The server and base getters below reach through this rule, so they see whatever server it
     * holds for the running test.
     */
    @get:Rule val backend = Backend()
    private val server get() = backend.server
    /**
     * Set only by openCommunity; helpers that touch the activity fail if a test calls them
     * earlier.
     */
    private lateinit var activity: MainActivity
    private val base get() = backend.base

    @Before
    fun setUp() {
        // Set before every test, so each launch starts with the agreement flag already accepted.
        UserSp.agreeUserAgreement = true
    }

    /** Signs in with an SMS code: the app's session when [asUser], else only another member's token. */
    private fun signIn(phone: String, asUser: Boolean = true): String {
        // The code must be sent first, or lastSmsCode has nothing for this phone to return.
        KtNetwork.requestWithHead(KtRequest().path("/member/app/sendmobilecode").addParameter("mobile", phone).method(Method.GET), StringHead::class.java)
        // The !! calls make the test fail at once if the login reply or its data is null.
        val info = KtNetwork.requestWithHead(KtRequest().path("/member/app/loginByCode").method(Method.POST)
            .addJsonParameter("mobile" to phone, "code" to server.lastSmsCode(phone), "appType" to "0"), LoginInfoHead::class.java)!!.data!!
        // With asUser false, UserSp is left untouched, so the app keeps its current session and
        // the token only serves the seeding helpers.
        if (asUser) {
            UserSp.userToken = info.access_token!!
            UserSp.updateUserInfo(info.member, "")
        }
        return info.access_token!!
    }

    /** A call to the server's API with the given member's token. */
    private fun api(token: String, path: String, vararg json: Pair<String, Any?>): StringHead? {
        val own = UserSp.userToken
        // The token is swapped only around this call and restored from own, so the app's session
        // is the same afterwards.
        UserSp.userToken = token
        return KtNetwork.requestWithHead(KtRequest().path(path).method(Method.POST).addJsonParameter(*json), StringHead::class.java)
            .also { UserSp.userToken = own }
    }

    /**
     * As the assertions show, topic "1" is displayed as 用车分享 and "3" as 新手问答; picture is a
     * comma-joined list of URLs.
     */
    private fun publish(token: String, content: String, picture: String = "", topic: String = "0") =
        api(token, "/find/app-api/v2/dynamics/addDynamics", "content" to content, "picture" to picture, "dynamicsTypeIds" to topic)

    /**
     * find("") is used where the test has seeded a single post and needs its id or commentFlag.
     */
    private fun find(words: String) = KtNetwork.requestWithHead(KtRequest().path("/find/app-api/v2/dynamics/dynamicsFind")
        .method(Method.POST).addJsonParameter("content" to words), ArticleList::class.java)!!.data!!

    private fun like(token: String, id: Long) {
        val own = UserSp.userToken
        // Same swap-and-restore as api, for a GET with no body.
        UserSp.userToken = token
        KtNetwork.requestWithHead(KtRequest().path("/find/app-api/v2/dynamics/addLikes/$id").method(Method.GET), StringHead::class.java)
        UserSp.userToken = own
    }

    private fun openCommunity() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(20)
        // Switching the bottom navigation to the community item is what brings the hub into view.
        activity.findViewById<BottomNavigationView>(N.id.nav_view)!!.selectedItemId = N.id.navigation_community
        settle(30)
    }

    private fun nav() = activity.findNavController(N.id.nav_host_fragment_activity_main)
    private fun dest() = nav().currentDestination?.id
    /**
     * Pops the NavController directly rather than pressing back, so web view history and other
     * back handlers are not involved.
     */
    private fun back() { nav().popBackStack(); settle(20) }

    /** A shown view with this id under the given view, or else in the newest window that has one. */
    private fun <T : View> v(id: Int, under: View? = null): T =
        if (under != null) firstIn<T>(under) { it.id == id && it.isShown }!! else inWindows(id)

    private fun click(id: Int, under: View? = null, steps: Int = 20) { v<View>(id, under).performClick(); settle(steps) }
    private fun text(id: Int, under: View? = null) = v<TextView>(id, under).text.toString()
    private fun list(id: Int) = v<RecyclerView>(id)
    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for positions not laid
     * out; settle(1) gives the list a layout pass.
     */
    private fun row(id: Int, i: Int): View = list(id).let { it.scrollToPosition(i); settle(1); it.findViewHolderForAdapterPosition(i)!!.itemView }
    /**
     * Counts adapter items, not laid-out rows, so rows off screen are included.
     */
    private fun count(id: Int) = list(id).adapter!!.itemCount
    private fun refresh(steps: Int = 30) { v<BGARefreshLayout>(R.id.refreshLayout).beginRefreshing(); settle(steps) }

    @Test
    fun hubShowsFourTabsAndItsEntriesAskForLogin() {
        // Set before launch so the hub reads it on opening; the notification icon's drawable level
        // is then 1.
        UserSp.hasNewMsg = true
        openCommunity()
        val tabs = v<TabLayout>(R.id.top_Bar)
        assertEquals(listOf("推荐", "最新", "社区", "品牌"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, v<ImageView>(R.id.btn_notification).drawable.level)
        // Signed out, creating a post leads to login, while search opens without one.
        click(R.id.btn_create)
        assertEquals(com.ralbetor.view.R.id.loginFragment, dest())
        back()
        click(R.id.search_text)
        assertEquals(N.id.searchFragment, dest())
        back()
        assertEquals(emptyList<Fragment>(), activity.supportFragmentManager.fragments.filterIsInstance<CRecommendFragment>())

        signIn("13900000001")
        click(R.id.btn_create)
        assertEquals(N.id.articleAddFragment, dest())
        back()
        click(R.id.btn_notification)
        assertEquals(N.id.notificationsFragment, dest())
        // Opening notifications clears the new-message flag.
        assertFalse(UserSp.hasNewMsg)
    }

    @Test
    fun recommendFeedShowsBannerPostsTopicsAndBrandRefreshesAndOpensTheWebContainer() {
        // Only another member's token is taken here, so the feed is viewed while the app is signed
        // out.
        val other = signIn("13900000002", false)
        publish(other, "第一条动态", topic = "1")
        openCommunity()
        // Two banner entries come from the server's seed data, not from this test.
        assertEquals(2, v<Banner<*, *>>(R.id.top_banner).realCount)
        assertEquals(listOf("第一条动态"), (0 until count(R.id.news_list)).map { text(R.id.tv_content, row(R.id.news_list, it)) })
        assertEquals(listOf("用车分享", "旅行日记"), texts(list(R.id.rv_popular_topic)))
        assertEquals("品牌故事", text(R.id.brand_title, v(R.id.layout_brand_item)))

        publish(other, "第二条动态")
        // After refresh the newer post is first and both are listed.
        refresh()
        assertEquals("第二条动态", text(R.id.tv_content, row(R.id.news_list, 0)))
        assertEquals(2, count(R.id.news_list))

        // crashesDuring gathers throwables raised inside the block, and the expected result is
        // none, even though the refresh answer comes after navigation began.
        assertEquals(emptyList<Throwable>(), crashesDuring {
            v<View>(R.id.scroll_view).scrollTo(0, 0)  // back at the top, where a pull refreshes
            settle(2)
            v<View>(R.id.layout_brand_item).performClick()  // leaves the feed while its refresh is under way
            v<BGARefreshLayout>(R.id.refreshLayout).beginRefreshing()
            settle(20)
        })
        assertEquals(N.id.simpleWebViewFragment, dest())
        // The web container gets the link and the brand title as navigation arguments.
        assertEquals("$base/files/seed/brand-1.html", nav().currentBackStackEntry?.arguments?.getString("url"))
        assertEquals("品牌故事", nav().currentBackStackEntry?.arguments?.getString("title"))
        back()
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView at child 0; the current
        // page's holder is clicked.
        val pager = v<Banner<*, *>>(R.id.top_banner).viewPager2.getChildAt(0) as RecyclerView
        pager.findViewHolderForAdapterPosition(v<Banner<*, *>>(R.id.top_banner).viewPager2.currentItem)!!.itemView.performClick()
        settle(20)
        assertEquals(N.id.simpleWebViewFragment, dest())
        assertEquals("$base/files/seed/banner-1.html", nav().currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun aPostInTheFeedIsLikedFollowedOpenedAndShowsItsTopicAndImages() {
        val other = signIn("13900000002", false)
        // Two picture URLs are joined by a comma, and topic "1" is shown later as #用车分享.
        publish(other, "带图的动态", "$base/files/seed/car.png,$base/files/seed/brand.png", "1")
        signIn("13900000001")
        openCommunity()
        fun post() = row(R.id.news_list, 0)
        // The delete button is hidden on another member's post.
        assertFalse(post().findViewById<View>(R.id.tv_delete)!!.isShown)

        click(R.id.view_like, post())
        assertEquals("1", text(R.id.tv_like, post()))
        refresh()
        // The count survives a refresh, so the like was stored on the server; the second click
        // takes it back to 0.
        assertEquals("1", text(R.id.tv_like, post()))
        click(R.id.view_like, post())
        assertEquals("0", text(R.id.tv_like, post()))

        // 25 steps are allowed for the follow request before its label is read.
        click(R.id.tv_follow, post(), 25)
        assertEquals("已关注", text(R.id.tv_follow, post()))
        refresh()
        assertEquals("已关注", text(R.id.tv_follow, post()))
        click(R.id.tv_follow, post(), 25)
        assertEquals("关注", text(R.id.tv_follow, post()))

        // Clicking the second picture of the nine-grid opens a dialog viewer, found as the latest
        // dialog.
        v<ViewGroup>(R.id.layout_nine, post()).getChildAt(1).performClick()
        settle(5)
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        viewer.dismiss()

        // The tag shows the topic name with a leading #, and clicking it opens that topic's page
        // titled with the bare name.
        assertEquals("#用车分享", text(R.id.tag_title, post()))
        click(R.id.tag_title, post())
        assertEquals(N.id.communityDetailFragment, dest())
        assertEquals("用车分享", text(N.id.toolbar_title))
        back()

        post().performClick()
        settle(20)
        assertEquals(N.id.articleDetailFragment, dest())
        assertEquals("带图的动态", text(R.id.tv_content))
    }

    @Test
    fun ownPostsListedInTheProfileCanBeDeleted() {
        val me = signIn("13900000001")
        publish(me, "我的动态")
        publish(me, "要删除的动态")
        openCommunity()
        activity.findViewById<BottomNavigationView>(N.id.nav_view)!!.selectedItemId = N.id.navigation_profile
        settle(20)
        // The article count on the profile tab opens the member's own post list.
        click(N.id.view_article_count, steps = 30)
        assertEquals(N.id.CNewsFragment, dest())
        // Both of this member's posts are listed, newest first.
        assertEquals(2, count(R.id.rv_news))
        assertEquals(emptyList<String>(), underBar(activity))
        assertEquals("要删除的动态", text(R.id.tv_content, row(R.id.rv_news, 0)))
        assertFalse(row(R.id.rv_news, 0).findViewById<View>(R.id.tv_follow)!!.isShown)  // no following oneself
        // The row goes at once, and the refresh below confirms the server removed it too.
        click(R.id.tv_delete, row(R.id.rv_news, 0))
        assertEquals(listOf("我的动态"), (0 until count(R.id.rv_news)).map { text(R.id.tv_content, row(R.id.rv_news, it)) })
        refresh()
        assertEquals(1, count(R.id.rv_news))

        // Eight posts now exist: 动态1 to 动态7 and 我的动态.
        for (i in 1..7) publish(me, "动态$i")
        refresh()
        val deleting = list(R.id.rv_news).findViewHolderForAdapterPosition(0)!!
        // Position 0 holds 动态7, the newest.
        v<View>(R.id.tv_delete, deleting.itemView).performClick()
        list(R.id.rv_news).scrollBy(0, 100000)  // scrolled away before the reply: the holder shows another row
        settle(20)
        // The expected list lacks only 动态7, so the deletion hit the post that was clicked, not the
        // row the recycled holder shows after scrolling.
        assertEquals((6 downTo 1).map { "动态$it" } + "我的动态", (0 until count(R.id.rv_news)).map { text(R.id.tv_content, row(R.id.rv_news, it)) })
    }

    private fun pictures(n: Int): ArrayList<String> = ArrayList((1..n).map { i ->
        java.io.File.createTempFile("pick$i", ".png").apply {
            writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mNIqO3GihiGlgQAIBVaAY374GQAAAAASUVORK5CYII=", 0))
        }.path
    })

    /** The picker the app started gets back these local pictures. */
    private fun pick(paths: ArrayList<String>) {
        // nextStartedActivityForResult takes the activity out of Robolectric's queue, so each pick
        // answers one picker launch.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", paths))
        settle(30)
    }

    /**
     * With these granted, the add cell starts the picker straight away; without them the app first
     * shows a dialog and asks, as the refusal test shows.
     */
    private fun grantCamera() = shadowOf(activity.application)
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun aPostIsPublishedWithPicturesAndATopicAndTheHubThenShowsTheNewsTab() {
        signIn("13900000001")
        openCommunity()
        click(R.id.btn_create)
        assertEquals(emptyList<String>(), underBar(activity))
        // The publish screen lists three topics; choosing index 1 sets 旅行日记 as the post's tag.
        assertEquals(listOf("用车分享", "旅行日记", "新手问答"), texts(list(R.id.topic_list)))
        row(R.id.topic_list, 1).performClick()
        settle(5)
        assertEquals("旅行日记", text(R.id.article_tag_tv))

        grantCamera()
        row(R.id.image_list, 0).performClick()
        settle(5)
        // peek leaves the launch queued for pick below to answer.
        assertEquals(9, shadowOf(activity).peekNextStartedActivityForResult().intent.getIntExtra("max_select_count", 0))
        pick(pictures(9))
        // With nine pictures the grid is full and shows no add cell; removing one brings the add
        // cell back, so the count stays nine.
        assertEquals(9, count(R.id.image_list))  // nine pictures, no add cell
        // Checks that the picture fills the full height of its cell.
        row(R.id.image_list, 0).let { assertEquals(it.height, it.findViewById<View>(com.ralbetor.view.R.id.image)!!.height) }
        click(com.ralbetor.view.R.id.image_dis, row(R.id.image_list, 0))
        assertEquals(9, count(R.id.image_list))  // eight pictures and the add cell

        v<EditText>(R.id.input_et).setText("新发布的动态")
        // bar_right_text publishes; 40 steps allow for the post request before the result is read.
        click(N.id.bar_right_text, steps = 40)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // After publishing, the app returns to the main screen with the hub on page 1, the
        // newest-post tab, where the new post is first.
        assertEquals(N.id.mainFragment, dest())
        assertEquals(1, v<ViewPager2>(R.id.community_pages).currentItem)
        val post = row(R.id.rv_news, 0)
        assertEquals("新发布的动态", text(R.id.tv_content, post))
        assertEquals("#旅行日记", text(R.id.tag_title, post))
        // Eight pictures remain after the one removed above.
        assertEquals(8, v<ViewGroup>(R.id.layout_nine, post).childCount)
    }

    /** Another member's post with [comments] comments and one like from a third member; the app's user signs in. */
    private fun seedPost(comments: Int): ArticleItem {
        val other = signIn("13900000002", false)
        publish(other, "详情动态")
        val post = find("")[0]
        // Every comment is added by the same other member, keyed by the post's commentFlag.
        for (i in 1..comments) api(other, "/find/app-api/v2/dynamics/addComment", "commentFlag" to post.commentFlag, "replyContent" to "评论$i")
        // The app's own member signs in last, so the app acts as that member from here on.
        signIn("13900000001")
        return post
    }

    @Test
    fun articleDetailReloadsLikesFollowsPagesCommentsAndTakesANewOne() {
        val post = seedPost(12)
        openCommunity()
        // The like arrives after the feed loaded, so the row still shows 0 while the detail page
        // below reloads and shows 1.
        like(signIn("13900000003", false), post.id)
        assertEquals("0", text(R.id.tv_like, row(R.id.news_list, 0)))
        row(R.id.news_list, 0).performClick()
        settle(30)
        assertEquals(N.id.articleDetailFragment, dest())
        assertEquals("1", text(R.id.like_count_tv))  // reloaded from the server
        assertEquals("全部评论 (12)", text(R.id.comment_tv))
        // The first page holds 10 of the 12 comments, newest first; scrolling to the end loads the
        // remaining two.
        assertEquals(10, count(R.id.comment_list))
        assertEquals(emptyList<String>(), underBar(activity))
        assertEquals("评论12", text(R.id.comment_content, row(R.id.comment_list, 0)))
        list(R.id.comment_list).scrollBy(0, 100_000)
        settle(20)
        assertEquals(12, count(R.id.comment_list))

        click(R.id.view_like)
        // The app user's like adds to the third member's, giving 2.
        assertEquals("2", text(R.id.like_count_tv))
        fingerTap(v(R.id.tv_follow))
        settle(25)
        assertEquals("已关注", text(R.id.tv_follow))

        val input = v<EditText>(R.id.comment_et)
        input.setText("新评论")
        // Sending goes through the keyboard's send action, not a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        settle(30)
        assertEquals("评论成功~", ShadowToast.getTextOfLatestToast())
        assertEquals("", input.text.toString())
        assertEquals("新评论", text(R.id.comment_content, row(R.id.comment_list, 0)))
        // The sent comment goes to the top, the field is cleared and the total becomes 13.
        assertEquals("全部评论 (13)", text(R.id.comment_tv))

        back()
        val row = row(R.id.news_list, 0)
        // Back in the feed the row shows the detail page's likes, comment count and follow without
        // a refresh.
        assertEquals("2", text(R.id.tv_like, row))
        assertEquals("13", text(R.id.tv_comment, row))
        assertEquals("已关注", text(R.id.tv_follow, row))
    }

    @Test
    fun aReportFromTheDetailNeedsAReasonAndIsSent() {
        seedPost(0)
        openCommunity()
        row(R.id.news_list, 0).performClick()
        settle(20)
        // The toolbar's right button opens a menu whose report entry leads to the report screen.
        click(N.id.bar_right_btn)
        click(com.ralbetor.view.R.id.fun_report)
        assertEquals(N.id.articleReportFragment, dest())
        assertEquals(emptyList<String>(), underBar(activity))
        click(R.id.submit_btn)
        // Submitting with no reason chosen only shows a toast and stays on the report screen.
        assertEquals("请至少选择一个举报原因", ShadowToast.getTextOfLatestToast())
        click(R.id.radio_reason2)
        v<EditText>(R.id.extra_reason_et).setText("广告内容")
        click(R.id.submit_btn)
        // After a reason and extra text, a window titled 提交成功 appears, and its own submit button
        // returns to the post.
        assertEquals("提交成功", text(com.ralbetor.view.R.id.window_title))
        click(com.ralbetor.view.R.id.submit_btn)
        assertEquals(N.id.articleDetailFragment, dest())
    }

    @Test
    fun newsCommunityAndBrandTabsListTheirContent() {
        val other = signIn("13900000002", false)
        // Odd i get topic "1" and even i topic "3", so each topic has six posts.
        for (i in 1..12) publish(other, "动态$i", topic = if (i % 2 == 1) "1" else "3")
        openCommunity()
        val tabs = v<TabLayout>(R.id.top_Bar)
        tabs.getTabAt(1)!!.select()
        settle(30)
        // The news tab loads 10 per page, newest first; loading more brings in the last two.
        assertEquals(10, count(R.id.rv_news))
        assertEquals("动态12", text(R.id.tv_content, row(R.id.rv_news, 0)))
        v<BGARefreshLayout>(R.id.refreshLayout).beginLoadingMore()
        settle(30)
        assertEquals(12, count(R.id.rv_news))

        tabs.getTabAt(2)!!.select()
        settle(30)
        assertEquals(listOf("用车分享", "旅行日记"), texts(list(R.id.rv_popular_topic)))
        // The six posts are the odd-numbered ones, so the newest, 动态11, sits right after the head
        // row.
        assertEquals(1 + 6, count(R.id.rv_topic))  // the head and the posts of hot topics
        assertEquals("动态11", text(R.id.tv_content, row(R.id.rv_topic, 1)))

        tabs.getTabAt(3)!!.select()
        settle(30)
        // The brand tab lists the two seeded brands, and the second opens brand-2.html in the web
        // container.
        assertEquals(listOf("品牌故事", "充电指南"), texts(list(R.id.rv_news)))
        row(R.id.rv_news, 1).performClick()
        settle(20)
        assertEquals(N.id.simpleWebViewFragment, dest())
        assertEquals("$base/files/seed/brand-2.html", nav().currentBackStackEntry?.arguments?.getString("url"))
        assertEquals(emptyList<String>(), underBar(activity))
    }

    @Test
    fun allTopicsOpenATopicWithItsPopularAndNewestPosts() {
        val other = signIn("13900000002", false)
        publish(other, "较早的帖子", topic = "3")
        publish(other, "最新的帖子", topic = "3")
        publish(other, "别的话题", topic = "1")
        // The app's member likes the older topic-3 post, which makes it the more popular of the
        // two.
        like(signIn("13900000001"), find("较早")[0].id)
        openCommunity()
        v<TabLayout>(R.id.top_Bar).getTabAt(2)!!.select()
        settle(30)
        click(R.id.all_topic_btn)
        assertEquals(N.id.topicListFragment, dest())
        assertEquals("所有社区", text(N.id.toolbar_title))
        assertEquals(listOf("用车分享", "旅行日记", "新手问答"), texts(list(com.ralbetor.view.R.id.rv_default)))
        assertEquals(emptyList<String>(), underBar(activity))
        row(com.ralbetor.view.R.id.rv_default, 2).performClick()
        settle(30)
        assertEquals(N.id.communityDetailFragment, dest())
        assertEquals("新手问答", text(N.id.toolbar_title))
        // The topic page opens on the popular order, so the liked older post comes first.
        assertEquals(listOf("较早的帖子", "最新的帖子"), (0 until count(R.id.rv_news)).map { text(R.id.tv_content, row(R.id.rv_news, it)) })
        assertEquals(emptyList<String>(), underBar(activity))
        // The second tab lists the same posts newest first.
        fingerTap(v<TabLayout>(R.id.community_Bar).getTabAt(1)!!.view)
        settle(30)
        assertEquals(listOf("最新的帖子", "较早的帖子"), (0 until count(R.id.rv_news)).map { text(R.id.tv_content, row(R.id.rv_news, it)) })
        row(R.id.rv_news, 0).performClick()
        settle(20)
        assertEquals(N.id.articleDetailFragment, dest())
        assertEquals("最新的帖子", text(R.id.tv_content))
        back()
        assertEquals(N.id.communityDetailFragment, dest())
        // Going back from the post keeps the list in the newest order chosen before.
        assertEquals("最新的帖子", text(R.id.tv_content, row(R.id.rv_news, 0)))
        back()
        row(com.ralbetor.view.R.id.rv_default, 0).performClick()
        settle(30)
        assertEquals("用车分享", text(N.id.toolbar_title))
        // Topic index 0 shows only its own post, not the topic-3 ones.
        assertEquals(listOf("别的话题"), (0 until count(R.id.rv_news)).map { text(R.id.tv_content, row(R.id.rv_news, it)) })
        assertEquals(emptyList<Fragment>(), activity.supportFragmentManager.fragments.filterIsInstance<CNewsFragment>())
    }

    @Test
    fun publishingRefusesAnEmptyTextOpensNoPickerWithoutPermissionAndDropsAClosedTopic() {
        signIn("13900000001")
        openCommunity()
        click(R.id.btn_create)
        // Publishing with empty text only shows a toast and stays on the publish screen.
        click(N.id.bar_right_text)
        assertEquals("请填写动态内容", ShadowToast.getTextOfLatestToast())
        assertEquals(N.id.articleAddFragment, dest())

        row(R.id.image_list, 0).performClick()
        settle(5)
        // Without granted permissions a dialog comes first; its positive button makes the app ask
        // the system.
        click(com.ralbetor.view.R.id.positive_btn)
        val asked = shadowOf(activity).lastRequestedPermission
        // The request is answered by hand with every permission denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        settle(5)
        // Drains every queued launch until none is left, so the picker is absent from all of them,
        // not just the latest.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
        assertFalse(MultiImageSelectorActivity::class.java.name in started)

        row(R.id.topic_list, 0).performClick()
        settle(5)
        // Once a topic is chosen, its tag offers 移除, which hides the tag; the post is then
        // published and listed without one.
        assertEquals("移除", text(R.id.tag_close_btn))
        click(R.id.tag_close_btn)
        assertFalse(activity.findViewById<View>(R.id.article_tag_tv)!!.isShown)
        v<EditText>(R.id.input_et).setText("不带话题")
        click(N.id.bar_right_text, steps = 40)
        assertEquals("不带话题", text(R.id.tv_content, row(R.id.rv_news, 0)))
        assertFalse(row(R.id.rv_news, 0).findViewById<View>(R.id.tag_title)!!.isShown)
    }

    @Test
    fun actingOnAPostAsksForLoginFirstAndAFailedLikeKeepsTheCount() {
        val other = signIn("13900000002", false)
        publish(other, "一条动态")
        openCommunity()
        // Signed out, liking in the feed leads to login first.
        click(R.id.view_like, row(R.id.news_list, 0))
        assertEquals(com.ralbetor.view.R.id.loginFragment, dest())
        back()
        row(R.id.news_list, 0).performClick()
        settle(20)
        // In the detail, liking and following each lead to login too, and so does sending a
        // comment.
        for (id in listOf(R.id.view_like, R.id.tv_follow)) {
            click(id)
            assertEquals(com.ralbetor.view.R.id.loginFragment, dest())
            back()
        }
        v<EditText>(R.id.comment_et).apply { setText("评论"); onEditorAction(EditorInfo.IME_ACTION_SEND) }
        settle(20)
        assertEquals(com.ralbetor.view.R.id.loginFragment, dest())
        back()
        // Two pops: one leaves login, the next leaves the detail for the feed.
        back()

        signIn("13900000001")
        // The post is deleted on the server while the feed still shows it.
        api(other, "/find/app-api/v2/dynamics/deleteDynamics/${find("")[0].id}")
        click(R.id.view_like, row(R.id.news_list, 0))
        // The server's refusal is shown as a toast, and the row keeps its count and its untinted
        // like icon.
        assertEquals("动态不存在或已删除", ShadowToast.getTextOfLatestToast())
        assertEquals("0", text(R.id.tv_like, row(R.id.news_list, 0)))
        assertEquals(null, row(R.id.news_list, 0).findViewById<ImageView>(R.id.iv_like)!!.imageTintList)
    }

    @Test
    @Config(shadows = [ScriptLog::class])
    fun webContainerHandsThePageTheTokenAndCityUploadsCameraPicturesAndGoesBackThroughItsHistory() {
        val token = signIn("13900000001")
        // The city values set here are what the page receives; the name sent is province and city
        // joined.
        UserSp.provinceName = "河南省"
        UserSp.cityName = "郑州市"
        UserSp.cityCode = "410100"
        openCommunity()
        click(R.id.layout_brand_item)
        assertEquals(N.id.simpleWebViewFragment, dest())
        val web = v<WebView>(com.ralbetor.view.R.id.webView)
        ScriptLog.scripts.clear()
        // onPageFinished is called by hand, since the shadow web view loads no page.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        settle(5)
        assertTrue(ScriptLog.scripts.containsAll(listOf("javascript:getInfo(\"$token\")",
            "javascript:setCurrentCityCode(\"410100\")", "javascript:setCurrentCityName(\"河南省郑州市\")")))
        val own = shadowOf(web).lastLoadedUrl
        web.loadUrl("http://www.outside.example/page.html")  // a link on the page leads elsewhere
        ScriptLog.scripts.clear()
        shadowOf(web).webViewClient.onPageFinished(web, "http://www.outside.example/page.html")
        settle(5)
        // At another address no getInfo script is run, so the token is not sent to that page.
        assertFalse(ScriptLog.scripts.any { "getInfo" in it })
        web.loadUrl(own)

        grantCamera()
        (shadowOf(web).getJavascriptInterface("android") as DeliJsImpl).requestCameraJS(2)
        settle(5)
        pick(pictures(2))
        // The callback hands the page the uploaded URLs as one comma-joined string, and both lie
        // under the server's upload path.
        val sent = Regex("javascript:cameraCallBack\\(\"(.*)\"\\)").find(ScriptLog.scripts.last())!!.groupValues[1].split(",")
        assertEquals(2, sent.size)
        assertTrue(sent.all { it.startsWith("$base/files/upload/") })
        // The page fragment is the primary fragment of the nav host's child manager.
        val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        KPhotoUtil.selectImage(activity, page, 2, listOf(sent[0]))
        settle(5)
        // A picture already chosen comes back as the picker's default selection.
        assertEquals(listOf(sent[0]), shadowOf(activity).nextStartedActivityForResult.intent
            .getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST))

        shadowOf(web).setCanGoBack(true)
        // While the web view can go back, back steps through its history once and stays on the
        // page; once it cannot, back leaves for the main screen.
        activity.onBackPressed()
        settle(5)
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(N.id.simpleWebViewFragment, dest())
        shadowOf(web).setCanGoBack(false)
        activity.onBackPressed()
        settle(10)
        assertEquals(N.id.mainFragment, dest())
    }

    /** Keeps every script the app runs in a web view. */
    @Implements(WebView::class)
    class ScriptLog : ShadowWebView() {
        @Implementation
        public override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            // Records each script and then lets the shadow run it as usual.
            scripts += script
            super.evaluateJavascript(script, callback)
        }

        companion object {
            /**
             * Kept in the companion, so the list is shared by every web view and across tests; the
             * test clears it before each check.
             */
            val scripts = mutableListOf<String>()
        }
    }
}
