/*
 * Checks the ANR watchdog, switched on by the trackANR config. While the main looper keeps up it
 * must write no report. Once the looper stops running, it must write one file whose name starts
 * with anr__ and which holds the blocked thread's stack. The test moves Robolectric's clock and
 * sleeps briefly in real time to give other threads time to act.
 */
package com.pridatro.stability.watchdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.pridatro.mapsdk.MapSdkTestSupport;
import com.pridatro.mapsdk.external.GrabPatch;
import com.pridatro.mapsdk.scribe.AnalyticsManagerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ANRWatchdogTest {

    @Test
    public void blockedMainThreadIsReportedAndFreeOneIsNot() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        MapSdkTestSupport.init(context);
        GrabPatch.init(context, "{\"trackANR\":true}", AnalyticsManagerProvider.getAnalyticsManager());
        // Reports are counted as files in this folder, so it must start empty for the zero check
        // to mean anything.
        File dir = new File(FileUtil.INSTANCE.defaultFileDir(context));

        // The watchdog ticks on Robolectric's clock. Free: the main looper runs each probe as time
        // passes.
        for (int second = 0; second < 8; second++) {
            // The 100 ms real sleep gives any probe posted after the clock jump time to arrive
            // before idle() runs it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, count(dir));

        // Blocked: time passes while the main looper runs nothing, until the watchdog reports.
        long wait = System.currentTimeMillis() + 20000;
        // Each round adds one fake second, and the 20-second real-time cap ends the loop if no
        // report appears, so the asserts below fail instead of the test hanging.
        while (count(dir) == 0 && System.currentTimeMillis() < wait) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        File[] reports = dir.listFiles();
        assertEquals(1, reports.length);
        assertTrue(reports[0].getName().startsWith("anr__"));
        String stack = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        // The stack is expected to be the main thread's, which is this test method while it loops
        // above.
        assertTrue(stack, stack.contains("ANRWatchdogTest.blockedMainThreadIsReportedAndFreeOneIsNot"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(File dir) {
        File[] files = dir.listFiles();
        return files == null ? 0 : files.length;
    }
}
