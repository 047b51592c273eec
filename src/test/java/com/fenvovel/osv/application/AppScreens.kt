package com.fenvovel.osv.application

import android.app.Application
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.activity.MainActivity
import com.fenvovel.osv.activity.SplashActivity
import com.pridatro.mapsdk.monitor.SmoothMonitor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Drives the app's screens in tests: starts it as the launcher does, runs the main looper between
 * frames, and reads and taps what the Compose screens show (through their semantics, as a user
 * reads and taps the text on screen).
 */
object AppScreens {

    private val smoothMonitor get() = SmoothMonitor.getInstance(null)
    /**
     * This keeps the state found at start, so finish puts it back rather than forcing the monitor
     * open.
     */
    private var smoothMonitorWasOpen = false

    /**
     * Launches the launcher activity and the main screen it opens. The map's frame-rate monitor
     * asks for every next frame, which keeps Robolectric's main looper (whose Choreographer moves
     * the clock itself) busy for ever: it is closed until [finish].
     */
    fun start(): MainActivity {
        smoothMonitorWasOpen = SmoothMonitor::class.java.getDeclaredField("isOpen").apply { isAccessible = true }.getBoolean(smoothMonitor)
        smoothMonitor.setOpen(false)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The main activity is built from the intent the splash started, as in the launcher flow.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        return main
    }

    /** Puts back what [start] changed. */
    fun finish() = smoothMonitor.setOpen(smoothMonitorWasOpen)

    /**
     * The cast fails when content_frame_large holds no NavHostFragment.
     */
    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.content_frame_large) as NavHostFragment).navController

    /**
     * Runs the main looper for [millis], with state changes handed to Compose first, as Compose's
     * own test rule does.
     */
    fun idle(millis: Long = 100) {
        // The dispatcher must be on this test's Choreographer before the looper runs, or its work
        // never runs.
        resumeComposeDispatcher()
        // Pending snapshot writes are announced, so recomposition is scheduled within this idle.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private var composeResumedFor: Application? = null

    /**
     * Compose's main dispatcher is made once per process, with the main thread's Choreographer of
     * the time; Robolectric resets the Choreographer and clears the main looper between tests, which
     * strands the dispatcher's pending work. Once in each test it is moved to the test's
     * Choreographer and its work posted again.
     */
    private fun resumeComposeDispatcher() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The same application means the same test, so the move is done only once per test.
        if (composeResumedFor === app) return
        composeResumedFor = app
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        // Clearing the scheduled flags lets the next dispatch post again, instead of waiting for a
        // post the reset cleared.
        fun set(type: Class<*>, target: Any, name: String, value: Any) = type.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        set(AndroidUiDispatcher::class.java, dispatcher, "choreographer", choreographer)
        set(AndroidUiFrameClock::class.java, dispatcher.frameClock, "choreographer", choreographer)
        set(AndroidUiDispatcher::class.java, dispatcher, "scheduledTrampolineDispatch", false)
        set(AndroidUiDispatcher::class.java, dispatcher, "scheduledFrameDispatch", false)
        // An empty task makes the dispatcher schedule itself on the new Choreographer, which picks
        // up the stranded work.
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The timeout uses the wall clock, because idling moves only the looper's clock.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
            idle(50)
            // This gives other threads real time to finish work the condition may be waiting on.
            Thread.sleep(10)
        }
    }

    /** The roots of the activity's window and of the dialog shown last. */
    private fun roots(activity: android.app.Activity): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** The Compose elements under [view]. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> mutableListOf<SemanticsNode>().also {
            // Compose lays out what changed when it draws, and Robolectric draws nothing.
            view.measureAndLayoutForTest()
            // Nodes are collected depth-first, with each parent before its children.
            collect(view.semanticsOwner.rootSemanticsNode, it)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out.add(node)
        node.children.forEach { collect(it, out) }
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Every text the Compose screens and the last dialog show. */
    fun texts(activity: android.app.Activity): List<String> = roots(activity).flatMap { nodes(it) }.flatMap { it.texts() } +
        roots(activity).flatMap { views(it) }.mapNotNull { (it as? android.widget.TextView)?.takeIf { v -> v.isShown }?.text?.toString() }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Taps what shows [text]: a clickable Compose element, else a view. */
    fun tap(activity: android.app.Activity, text: String) {
        // A node counts only when it both shows the text and has a click action; otherwise the
        // views are searched.
        val node = roots(activity).flatMap { nodes(it) }.firstOrNull { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (node != null) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            // first throws when nothing shown has the text, which fails the test.
            roots(activity).flatMap { views(it) }.first { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }.performClick()
        }
        idle()
    }

    /** Scrolls the pager or list that can scroll to [index]. */
    fun scrollTo(activity: android.app.Activity, index: Int) {
        // The first scrollable node found is used; with several on screen, the order of roots and
        // tree decides which one.
        roots(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        // The longer idle gives the scroll time to settle before the next read.
        idle(500)
    }
}
