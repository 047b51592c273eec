package com.fenvovel.osv

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * Starts the program as a launcher would: the manifest's Application, then its launcher activity,
 * following each activity that one starts, with the main looper run in between. Writes what the
 * screen shows to target/start (screen.png and views.txt). The map counts frames for as long as it
 * shows, so frames come as the clock moves, not at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun startsAndShowsTheFirstScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = null
        // While paused, the Choreographer gives frames only as the looper clock moves, so the
        // map's frame counting cannot keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        // At most three activities are followed; the loop ends at the first activity that starts
        // none.
        repeat(3) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Two seconds of clock time let delayed starts and the first frames happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            intent = shadowOf(activity).nextStartedActivity ?: return@repeat
        }
        val root = activity!!.window.decorView
        val out = File(System.getProperty("start.dir", "target/start")).apply { mkdirs() }
        val tree = StringBuilder()
        dump(root, "", tree)
        File(out, "views.txt").writeText("${activity!!.javaClass.name}\n$tree")
        // A window that was never laid out has size zero; a phone-sized fallback still gives a
        // picture.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // More than two visible views means the screen shows more than the bare window.
        assertTrue(tree.lines().count { it.contains("VISIBLE") } > 2)
    }

    private fun dump(view: View, indent: String, out: StringBuilder) {
        // An id whose name cannot be looked up is left unnamed rather than failing the test.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        val shown = if (view.visibility == View.VISIBLE) "VISIBLE" else "hidden"
        out.append("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} $shown$text\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ", out)
    }
}
