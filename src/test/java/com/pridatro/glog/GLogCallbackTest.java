/*
 * Checks how GLog turns a call into one formatted line for the callback that
 * MapSdkTestSupport.init registers, the recording scribe. The formatter is held by GLog itself, so
 * tearDown puts a fresh InternalLogFormator back and later tests don't inherit a replacement.
 */
package com.pridatro.glog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.pridatro.mapsdk.MapSdkTestSupport;
import com.pridatro.mapsdk.MapSdkTestSupport.RecordingScribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GLogCallbackTest {

    @After
    public void tearDown() {
        GLog.setCustomLogFormator(new InternalLogFormator());
    }

    @Test
    public void defaultFormatterHandsFormattedLineToScribe() {
        RecordingScribe scribe = MapSdkTestSupport.init(ApplicationProvider.getApplicationContext());

        GLog.i("MapTag", "loaded %d tiles", 12);
        // The size check below shows that this empty debug call adds no entry.
        GLog.d("MapTag", "");

        assertEquals(1, scribe.logs.size());
        String line = scribe.logs.get(0);
        // contains is used because the line has text before its first space, and the thread name
        // is the test thread's, since GLog.i ran on it.
        assertTrue(line, line.contains(" [GrabMap_Log] [" + Thread.currentThread().getName() + "] [INFO] MapTag-loaded 12 tiles"));
    }

    @Test
    public void customFormatterReplacesTheLineLayout() {
        RecordingScribe scribe = MapSdkTestSupport.init(ApplicationProvider.getApplicationContext());
        GLog.setCustomLogFormator(new InternalLogFormator() {
            @Override
            public void log(String logTag, int logType, String message) {
                // logCallback is the inherited field the formatter hands finished lines to; this
                // layout replaces the default prefix.
                logCallback.log(logTag, logType, logType + "|" + logTag + "|" + message);
            }
        });
        // The scribe is registered as the callback again after the formatter is swapped.
        GLog.setGLogCallback(scribe);

        GLog.e("GCrash", "crash occurs");

        // ERROR is an int, so string concatenation writes its number into the expected line, and
        // equality proves no default prefix remains.
        assertEquals(GLoggerDefinition.ERROR + "|GCrash|crash occurs", scribe.logs.get(0));
    }
}
