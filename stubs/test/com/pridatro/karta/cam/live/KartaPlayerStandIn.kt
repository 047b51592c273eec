// Stand-in for the live-stream player's native library (libkartaplayer, not in the tree): a
// Robolectric shadow of KartaPlayer's native methods, so it compiles with the tests beside the
// other Robolectric stand-ins. Like the library, it keeps one player per handle and answers an open
// with MSG_OPEN_DONE through KartaPlayer.dispatchEvent on its own thread; a URL that is not an RTSP
// stream answers MSG_OPEN_FAILED. Playing reports MSG_PLAY_PROGRESS. It decodes nothing.
package com.pridatro.karta.cam.live

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

@Implements(KartaPlayer::class)
class KartaPlayerStandIn {

    /** A player the library keeps: the stream it opened and whether it plays. */
    class Player(val url: String) {
        @Volatile var playing = false
        @Volatile var surface: Any? = null
    }

    @RealObject
    private lateinit var realPlayer: KartaPlayer

    @Implementation
    protected fun nativeOpen(url: String, surface: Any?, w: Int, h: Int, params: String): Long {
        val handle = nextHandle.incrementAndGet()
        players[handle] = Player(url).also { it.surface = surface }
        val event = if (url.startsWith("rtsp://")) KartaPlayer.MSG_OPEN_DONE else KartaPlayer.MSG_OPEN_FAILED
        thread(name = "kartaplayer-$handle") { dispatch(event) }
        return handle
    }

    @Implementation
    protected fun nativeClose(hplayer: Long) {
        players.remove(hplayer)
    }

    @Implementation
    protected fun nativePlay(hplayer: Long) {
        val player = players[hplayer] ?: return
        player.playing = true
        thread(name = "kartaplayer-$hplayer") { dispatch(KartaPlayer.MSG_PLAY_PROGRESS) }
    }

    @Implementation
    protected fun nativePause(hplayer: Long) {
        players[hplayer]?.playing = false
    }

    @Implementation
    protected fun nativeSetDisplaySurface(hplayer: Long, surf: Any?) {
        players[hplayer]?.surface = surf
    }

    private fun dispatch(event: Int) {
        ReflectionHelpers.callInstanceMethod<Unit>(
            realPlayer, "dispatchEvent",
            ClassParameter.from(Int::class.javaPrimitiveType, event), ClassParameter.from(Long::class.javaPrimitiveType, 0L)
        )
    }

    companion object {
        private val nextHandle = AtomicLong()

        /** The players open now, by handle. */
        val players: MutableMap<Long, Player> = ConcurrentHashMap()

        @Resetter
        @JvmStatic
        fun reset() {
            players.clear()
        }
    }
}
