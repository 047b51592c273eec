/*
 * Measures smoothness over a start–stop window and reports it as one analytics event. It measures
 * UI frame rate and stutter, plus GL-thread frame rate and stutter. Every public method except
 * setOpen returns immediately until setOpen(true) is called. start records the wall-clock start
 * and begins UI sampling, and updateGLFps feeds GL samples. stop halts both, sends the event, then
 * resets every counter for the next window.
 */
package com.pridatro.mapsdk.monitor;

import com.pridatro.mapsdk.common.log.Logger;
import com.pridatro.mapsdk.scribe.AnalyticsManager;
import com.pridatro.mapsdk.scribe.metrics.smoothness.AverageFPS;
import com.pridatro.mapsdk.scribe.metrics.smoothness.Stutter;
import com.pridatro.mapsdk.scribe.metrics.smoothness.UIAverageFPS;
import com.pridatro.mapsdk.utils.SystemUtils;

/**
 * Stuck based on the GL_FPS sampling results
 */
public class SmoothMonitor {
    private static final String TAG = "SmoothMonitor";

    /**
     * UI fps
     */
    final UIAverageFPS uiAverageFPS;

    /**
     * GL thread fps
     */
    final AverageFPS glAverageFPS;


    /**
     * Stuck
     */
    final Stutter glStutter;
    /**
     * setInstance overwrites this directly, bypassing the lazy creation in getInstance.
     */
    private static volatile SmoothMonitor sInstance;
    final static long ONE_SECOND = 1000;
    volatile boolean isStarted = false;
    boolean isOpen = false;
    final AnalyticsManager analyticsManager;
    /**
     * Wall-clock millis taken at start; zeroed by reset.
     */
    long trackTimeStart;

    SmoothMonitor(AnalyticsManager analyticsManager) {
        this.uiAverageFPS = new UIAverageFPS();
        this.glAverageFPS = new AverageFPS();
        this.glStutter = new Stutter();
        this.analyticsManager = analyticsManager;
    }

    SmoothMonitor(UIAverageFPS uiAverageFPS, AverageFPS glAverageFPS, Stutter glStutter, AnalyticsManager analyticsManager) {
        this.uiAverageFPS = uiAverageFPS;
        this.glAverageFPS = glAverageFPS;
        this.glStutter = glStutter;
        this.analyticsManager = analyticsManager;
    }

    public static void setInstance(SmoothMonitor mInstance) {
        SmoothMonitor.sInstance = mInstance;
    }

    /**
     * The manager argument is used only on first creation; later calls return the existing
     * instance with its original manager.
     */
    public static SmoothMonitor getInstance(AnalyticsManager analyticsManager) {
        if (sInstance == null) {
            synchronized (SmoothMonitor.class) {
                if (sInstance == null) {
                    sInstance = new SmoothMonitor(analyticsManager);
                }
            }
        }
        return sInstance;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Also gated by isOpen: when closed, counters keep their values.
     */
    void reset() {
        if (!isOpen) {
            return;
        }
        trackTimeStart = 0;
        isStarted = false;
        uiAverageFPS.reset();
        glAverageFPS.reset();
        glStutter.reset();
    }

    /**
     * GL samples are recorded whenever monitoring is open, even before start is called.
     */
    public void updateGLFps(double d) {
        if (!isOpen) {
            return;
        }
        glAverageFPS.mark((float) d);
        glStutter.updateFps();
    }

    public void start() {
        if (!isOpen) {
            return;
        }
        // A repeated start keeps the first start time instead of restarting the window.
        if (isStarted) {
            return;
        }
        trackTimeStart = SystemUtils.currentTimeMillis();
        isStarted = true;
        Logger.i(TAG, "start");
        uiAverageFPS.start();
    }

    public void stop() {
        if (!isOpen) {
            return;
        }
        if (!isStarted) {
            return;
        }
        // Cleared before sending, so a second stop cannot report the same window twice.
        isStarted = false;
        Logger.i(TAG, "stop");
        glStutter.stop();
        uiAverageFPS.stop();
        sendEvent();
    }

    void sendEvent() {
        long currentTimeMillis = SystemUtils.currentTimeMillis();
        // Truncated to whole seconds: 2500 ms elapsed gives 2.
        long duration = (currentTimeMillis - trackTimeStart) / ONE_SECOND;
        // Cast truncates the average, so 59.8 is reported as 59.
        int gl_averageFPS = (int) glAverageFPS.getAvgFPS();
        int gl_averageFPSCount = glAverageFPS.getCount();
        float gl_stutterValue = glStutter.getStutterValue();
        int gl_bigCount = glStutter.bigJankCount();
        int gl_littleCount = glStutter.jankCount();

        int ui_averageFPS = (int) uiAverageFPS.getAverageFPS();
        int ui_averageFPSCount = uiAverageFPS.getFpsCount();
        float ui_stutterValue = uiAverageFPS.getStutter().getStutterValue();
        int ui_bigCount = uiAverageFPS.getStutter().bigJankCount();
        int ui_littleCount = uiAverageFPS.getStutter().jankCount();
        analyticsManager.trackFps(duration, ui_averageFPS, ui_averageFPSCount, ui_stutterValue, ui_bigCount, ui_littleCount,
                gl_averageFPS, gl_averageFPSCount, gl_stutterValue, gl_bigCount, gl_littleCount);
        // Clears the start time and all samplers so the next window starts from zero.
        reset();
    }
}
