/*
 * Starts the app under Robolectric with native graphics against the per-test server, prints the
 * first screen's texts and writes it as a PNG, and holds the helpers the path tests share. settle
 * drives the main looper with short real sleeps so that server replies from other threads get
 * delivered. inWindows and firstIn search view trees across all windows. fingerTap sends real
 * touch events through a window. underBar and texts walk the shown view tree, and crashesDuring
 * collects uncaught exceptions. Call settle after any step whose result arrives asynchronously.
 */
package com.ralbetor.neomorauto

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -q test -Dtest=StartApp`): the replacement server, then MyApplication and
 * MainActivity under Robolectric against it. Prints the texts on the first screen and writes a PNG of
 * it (-Dstart.png, default target/start-screen.png). -Dstart.agree=true taps "agree" in the user
 * agreement dialog and shows the main screen instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule val backend = Backend()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(30)
        if (System.getProperty("start.agree") == "true") {
            activity.findViewById<View>(com.ralbetor.view.R.id.submit_btn)!!.performClick()
            // 60 steps give the main screen 6 s of looper time to appear after the agreement.
            settle(60)
        }
        val root = activity.window.decorView
        println("Texts on screen:")
        texts(root).forEach { println("  $it") }
        // The bitmap takes the size the decor view was laid out to, and draw renders the whole
        // tree into it.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path comes from -Dstart.png or falls back to the default, and is made absolute so
        // the printed path points to the file.
        val png = File(System.getProperty("start.png", "target/start-screen.png")).absoluteFile
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $png")
    }

    companion object {
        /** Runs the main looper in 100 ms steps, giving the server's replies time to come back. */
        fun settle(steps: Int) = repeat(steps) {
            // idleFor runs the tasks that fall due within 100 ms of Robolectric time; the 20 ms
            // real sleep lets server threads post their replies. settle(20) is thus 2 s of looper
            // time and about 0.4 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        /**
         * The shown page's views whose centre lies under the shown toolbar, where a finger's tap lands on the
         * bar; an empty list counts from its top, a web page from its parent's padded top (Robolectric gives a
         * WebView no size).
         */
        fun underBar(activity: Activity): List<String> {
            val bar = activity.findViewById<View>(R.id.toolbar)!!
            // A hidden toolbar covers nothing, so no view counts.
            if (!bar.isShown) return emptyList()
            // The view's top edge in window coordinates.
            fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
            fun walk(v: View): List<String> = when {
                !v.isShown -> emptyList()
                // Robolectric gives a WebView no size, so its parent's top plus padding stands in
                // for its top.
                v is WebView -> (v.parent as View).let { if (top(it) + it.paddingTop < top(bar) + bar.height) listOf("webView") else emptyList() }
                // A view without height cannot be tapped, so it is skipped.
                v.height == 0 -> emptyList()
                // A group with children counts only through its children.
                v is ViewGroup && v.childCount > 0 -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
                // A view counts when its centre, or a RecyclerView's top, lies above the bar's
                // bottom. Example: with the bar at 0 and 56 high, a 40 high view at 30 has its
                // centre at 50 < 56, so it is listed.
                top(v) + (if (v is RecyclerView) 0 else v.height / 2) < top(bar) + bar.height ->
                    listOf(if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id))
                else -> emptyList()
            }
            return walk(activity.findViewById<View>(R.id.nav_host_fragment_activity_main)!!)
        }

        /** A finger's tap at the view's centre, sent through its window: whatever lies on top there takes it. */
        fun fingerTap(view: View) {
            // The centre in window coordinates, matching what the root view expects for touch
            // events.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            // Dispatching at the root lets hit testing hand the touch to whatever lies on top at
            // that point, as a real finger would.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            // An UP at the same point 50 ms later completes a tap, so click listeners fire.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        }

        /** What would end the app on a device while [steps] run: exceptions left uncaught on any thread, a coroutine's worker included. */
        fun crashesDuring(steps: () -> Unit): List<Throwable> {
            val crashes = mutableListOf<Throwable>()
            // Replaces the default handler, so an exception on any thread is recorded instead of
            // ending the run; the finally clears the handler even when steps throw.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            try { steps() } finally { Thread.setDefaultUncaughtExceptionHandler(null) }
            return crashes
        }

        /** The first view at or under root that matches, depth first. */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> firstIn(root: View, match: (View) -> Boolean): T? = (if (match(root)) root else
            (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstIn<View>(g.getChildAt(it), match) } }) as T?

        /** A shown view with this id in the newest window that has one (popups included, whose roots findViewById skips). */
        fun <T : View> inWindows(id: Int): T {
            // WindowManagerGlobal's private mViews list holds the root view of every window, read
            // here by reflection.
            val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
                .get(WindowManagerGlobal.getInstance()) as List<*>
            // The list grows as windows are added, so reversing it looks at the newest window
            // first. firstNotNullOf throws NoSuchElementException when no window has a shown view
            // with the id.
            return roots.reversed().firstNotNullOf { firstIn<T>(it as View) { v -> v.id == id && v.isShown } }
        }

        /**
         * Texts of shown TextViews, buttons included, in tree order; blank ones are dropped.
         */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
    }
}
