/*
 * Detects a stuck main thread by posting a small probe runnable to the main looper and checking
 * about once a second, on a background HandlerThread, whether that probe has run. Each check that
 * finds the probe still pending increments blockTime. Once blockTime reaches the
 * interceptor-adjusted limit and no debugger is attached, the main thread's stack is captured and
 * passed to the ANR listener. hadReport then blocks any further report until the next reset.
 * start() creates the monitor thread or restarts the loop. stop() pauses the loop, removes pending
 * callbacks and discards the thread. Setters return the monitor so calls can be chained, and every
 * callback defaults to a no-op.
 */
package com.pridatro.stability.watchdog

import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlin.jvm.Volatile

/**
 * timeoutInterval is counted in checks, roughly seconds, and is passed through the interceptor
 * before it is compared with blockTime.
 */
class ANRMonitor constructor(private val timeoutInterval: Int = 5) {

    private val DEFAULT_ANR_LISTENER = object : ANRListener {
        override fun onAppNotResponding(error: ANRError) {
        }
    }
    private val DEFAULT_ANR_INTERCEPTOR = object : ANRInterceptor {
        override fun intercept(duration: Int): Int {
            return duration
        }
    }
    private val DEFAULT_INTERRUPTION_LISTENER = object : InterruptionListener {
        override fun onInterrupted(exception: InterruptedException) {
        }
    }

    private var anrListener: ANRListener = DEFAULT_ANR_LISTENER
    private var anrInterceptor: ANRInterceptor = DEFAULT_ANR_INTERCEPTOR
    private var interruptionListener: InterruptionListener = DEFAULT_INTERRUPTION_LISTENER

    private val mainHandler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }
    /**
     *  间隔单位：毫秒
     */
    private val THREAD_CHCEK_INTERVAL = 1000L
    private val WatchDog_Monitor_ThreadName = "GWatchDogMonitor"
    /**
     * 主线程的任务是否执行结束
     */
    @Volatile
    private var mainHandlerRunEnd = true

    @Volatile
    private var blockTime = 0
    private var anrMonitorThread: HandlerThread? = null
    private var anrMonitorHandler: Handler? = null
    @Volatile
    private var hadReport: Boolean = false
    @Volatile
    private var isPause: Boolean = false

    /**
     * 监测子线程任务
     */
    private val threadRunnable: Runnable = object : Runnable {
        override fun run() {
            // blockTime is reset only when a new probe is posted, so it counts consecutive checks
            // during which the probe has not yet run.
            blockTime++
            if (!mainHandlerRunEnd) {
                if (isDebugger()) {
                }
            }
            // With the default interceptor and timeoutInterval 5, the fifth consecutive check
            // without the probe running gives blockTime 5 ≥ 5 and triggers one report. Later
            // checks are skipped because hadReport is true.
            if (blockTime >= anrInterceptor.intercept(timeoutInterval) && !mainHandlerRunEnd && !isDebugger() && !hadReport) {
                hadReport = true
                notifyANRListeners(getMainThreadStack())
            }
            // stop() sets isPause, so a check already running finishes here without scheduling
            // another and the loop ends.
            if (isPause) {
                return
            }
            //是否可以发送主线程消息
            if (mainHandlerRunEnd) {
                resetFlagAndsendMainMessage()
            }
            //发射子线程任务
            sendDelayThreadMessage()
        }
    }
    /**
     * 此任务只为让主线程恢复
     */
    private val mMainRunnable = object : Runnable {
        override fun run() {
            mainHandlerRunEnd = true
        }
    }

    fun setAnrListener(anrListener: ANRListener): ANRMonitor {
        this.anrListener = anrListener
        return this
    }

    fun setAnrInterceptor(anrInterceptor: ANRInterceptor): ANRMonitor {
        this.anrInterceptor = anrInterceptor
        return this
    }

    fun setInterruptionListener(interruptionListener: InterruptionListener): ANRMonitor {
        this.interruptionListener = interruptionListener
        return this
    }

    /**
     * On the first call the handler is created in onLooperPrepared because the monitor looper
     * exists only after the thread starts. The first probe and the first check are scheduled
     * there.
     */
    fun start() {
        isPause = false
        if (anrMonitorThread == null) {
            anrMonitorThread = object : HandlerThread(WatchDog_Monitor_ThreadName) {
                override fun onLooperPrepared() {
                    anrMonitorHandler = anrMonitorThread?.let { Handler(it.looper) } ?: throw NullPointerException()
                    resetFlagAndsendMainMessage()
                    sendDelayThreadMessage()
                }
            }.also { it.start() }
        } else {
            //重新执行
            resetFlagAndsendMainMessage()
            sendDelayThreadMessage()
        }
    }

    /**
     * The thread is quit and nulled, so a later start() builds a fresh HandlerThread.
     */
    fun stop() {
        //将通知线程标记为暂停
        isPause = true
        mainHandler.removeCallbacks(mMainRunnable)
        anrMonitorHandler?.removeCallbacks(threadRunnable)
        anrMonitorThread?.quit()
        anrMonitorThread?.interrupt()
        anrMonitorThread = null
    }

    private fun notifyANRListeners(anrThreadStack: String) {
        anrListener.onAppNotResponding(ANRError(anrThreadStack))
    }

    private fun sendDelayThreadMessage() {
        // Removing before posting keeps at most one pending check on the monitor looper, even if
        // start() is called repeatedly.
        anrMonitorHandler?.removeCallbacks(threadRunnable)
        anrMonitorHandler?.postDelayed(threadRunnable, THREAD_CHCEK_INTERVAL)
    }

    private fun resetFlagAndsendMainMessage() {
        // The flag is cleared before the probe is posted. In the opposite order the probe could
        // set it true first and the flag would then stay false, making a healthy main thread look
        // blocked.
        blockTime = 0
        mainHandlerRunEnd = false
        hadReport = false
        mainHandler.post(object : Runnable {
            override fun run() {
                mainHandlerRunEnd = true
            }
        })
    }

    private fun isDebugger(): Boolean {
        // While a debugger is attached or awaited, threads may be suspended, so a stalled main
        // thread is not reported.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger()
    }

    private fun getMainThreadStack(): String {
        // The main thread's stack is read from the monitor thread, and each frame ends with CRLF.
        val stackTrace = Looper.getMainLooper().thread.stackTrace
        val builder = StringBuilder()
        for (e in stackTrace) {
            builder.append(e.toString())
            builder.append("\r\n")
        }
        return builder.toString()
    }

    interface ANRListener {
        /**
         * Called when the ANR watchdog detects that the main thread is blocked.
         *
         */
        fun onAppNotResponding(error: ANRError)
    }

    interface ANRInterceptor {
        /**
         * Decides after how many blocked checks an ANR is reported.
         *
         * @param duration The configured timeout interval.
         * @return The number of blocked checks that triggers a report.
         */
        fun intercept(duration: Int): Int
    }

    interface InterruptionListener {
        fun onInterrupted(exception: InterruptedException)
    }
}
