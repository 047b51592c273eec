/*
 * Wraps a native player from the kartaplayer library behind a handle kept in playerId, and every
 * public call forwards that handle to a native function. open replaces any earlier handle.
 * dispatchEvent attaches the stored surface again once MSG_OPEN_DONE arrives, then publishes each
 * event code to observers of event().
 */
package com.pridatro.karta.cam.live

import android.view.Surface
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class KartaPlayer {
    companion object {
        const val MSG_OPEN_DONE = 1330660686
        const val MSG_OPEN_FAILED = 1178683724
        const val MSG_PLAY_COMPLETED = 1162757152
        const val MSG_PLAY_PROGRESS = 1381322272

        const val PARAM_MEDIA_DURATION = 4096
        const val PARAM_MEDIA_POSITION = 4097
        const val PARAM_VIDEO_WIDTH = 4098
        const val PARAM_VIDEO_HEIGHT = 4099
        const val PARAM_VIDEO_MODE = 4100
        const val PARAM_AUDIO_VOLUME = 4101
        const val PARAM_PLAY_SPEED = 4102
        const val PARAM_VISUAL_EFFECT = 4103
        const val PARAM_AVSYNC_TIME_DIFF = 4104
        const val PARAM_PLAYER_CALLBACK = 4105

        const val DEFAULT_KC1_URL = "rtsp://192.168.0.1:554/livestream/12"
        const val DEFAULT_KC2_URL = "rtsp://192.168.0.1/live"


        /**
         * Runs when KartaPlayer is first loaded, so the library is in place before any external
         * function is called.
         */
        init {
            System.loadLibrary("kartaplayer")
        }
    }

    /**
     * Native handle; 0 means no player is open, and open reports failure when nativeOpen returns
     * 0.
     */
    private var playerId: Long = 0
    /**
     * Remembered so dispatchEvent can attach it again after MSG_OPEN_DONE.
     */
    private var surface: Surface? = null
    /**
     * Replays the most recent event code to each new subscriber.
     */
    private val eventSubject = BehaviorSubject.create<Int>()

    /**
     * Releases the native player during garbage collection if close was never called.
     */
    protected fun finalize() {
        close()
    }

    /**
     * Closes any previous handle first so reopening doesn't leak it. It opens with a null surface
     * and 0x0 size, so display comes only from setSurface or the MSG_OPEN_DONE step.
     */
    fun open(url: String = DEFAULT_KC1_URL, params: String = "video_hwaccel=1;video_rotate=0"): Boolean {
        nativeClose(playerId)
        playerId = nativeOpen(url, null, 0, 0, params)
        return playerId != 0L
    }

    /**
     * After this, later calls pass a handle of 0 to native code.
     */
    fun close() {
        nativeClose(playerId)
        playerId = 0
    }

    fun play() {
        nativePlay(playerId)
    }

    fun setParam(id: Int, value: Long) {
        nativeSetParam(playerId, id, value)
    }

    fun getParam(id: Int): Long {
        return nativeGetParam(playerId, id)
    }

    fun setSurface(surface: Surface?) {
        this.surface = surface
        nativeSetDisplaySurface(playerId, surface)
    }

    /**
     * hide() stops callers from casting back to the subject and pushing events.
     */
    fun event(): Observable<Int> {
        return eventSubject.hide()
    }

    private fun dispatchEvent(event: Int, param: Long) {
        if (event == MSG_OPEN_DONE) {
            nativeSetDisplaySurface(playerId, surface)
        }
        eventSubject.onNext(event)
    }

    private external fun nativeOpen(url: String, surface: Any?, w: Int, h: Int, params: String): Long

    private external fun nativeClose(hplayer: Long)

    private external fun nativePlay(hplayer: Long)

    private external fun nativePause(hplayer: Long)

    @Suppress("unused")
    private external fun nativeSeek(hplayer: Long, ms: Long)

    private external fun nativeSetDisplaySurface(hplayer: Long, surf: Any?)

    private external fun nativeSetParam(hplayer: Long, id: Int, value: Long)

    private external fun nativeGetParam(hplayer: Long, id: Int): Long
}
