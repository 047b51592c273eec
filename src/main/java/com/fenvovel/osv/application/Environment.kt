package com.fenvovel.osv.application

import android.content.Context
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.datastore.ServerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The server environment the app runs against, chosen by the debug server type setting. It is
 * read once at start ([init]): changing the server type restarts the app.
 */
object Environment {

    /**
     * A server and the base URL of the app's REST services on it.
     */
    data class Server(val serverType: ServerType) {
        val baseUrl: String
            get() = serverType.baseUrl
    }

    /**
     * Volatile so that threads reading after init see the server it set. Before init it is the
     * type for a null stored value.
     */
    @Volatile
    private var server: Server = Server(ServerType.getType(null))

    /**
     * Reads the server type stored in the Preferences Data Store.
     */
    @JvmStatic
    fun init(context: Context) {
        // runBlocking holds the calling thread until the Data Store has read its file. This
        // happens once, at app start.
        val stored = runBlocking {
            PreferencesDataStore.getDataStore(context).data.first()[PreferencesDataStore.DebugKeys.SERVER_TYPE]
        }
        // A setting never stored reads null, which gives the same server as the default above.
        server = Server(ServerType.getType(stored))
    }

    @JvmStatic
    fun getServer(): Server = server
}
