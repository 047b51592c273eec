/*
 * Writes to and reads from the module's database through DatabaseProvider and its place and asset
 * DAOs, running on the IO dispatcher and reading each Flow once with first(). The first test
 * stores a place with two assets, closes the database and gets it again, so the rows are read
 * through a new handle. The second builds an old schema with raw SQLiteDatabase under the file
 * name the provider uses and marks it version 4. Opening it through the provider must then move
 * both the new-place rows and the edit rows into the tables placeDao reads.
 */
package com.pridatro.karta.poi.component.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.poi.component.db.model.AddPoiType
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Places saved with their assets persist across a restart of the module's database, and a
 * version-4 database migrates into the current tables.
 */
@RunWith(RobolectricTestRunner::class)
class PoiDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun placeWithAssetsIsReadBackAfterRestart() = runBlocking(Dispatchers.IO) {
        val db = DatabaseProvider.get(context)
        // insert returns the new row's id, which ties the assets to the place and is the key for
        // getWithAssets.
        val placeId = db.placeDao().insert("""{"poi_name":"Kopi Corner"}""", Status.PENDING, AddPoiType.ADD_POI)
        db.placeAssetsDao().insertLocal(placeId, "/data/photo1.webp", Status.PENDING, """{"key":"k1"}""")
        db.placeAssetsDao().insertLocal(placeId, "/data/photo2.webp", Status.PENDING, """{"key":"k2"}""")
        // Closed before the second get, so the reads that follow go through a newly obtained
        // database.
        db.close()

        val reopened = DatabaseProvider.get(context)
        val read = reopened.placeDao().getWithAssets(placeId).first()
        assertEquals("""{"poi_name":"Kopi Corner"}""", read.place.content)
        assertEquals(AddPoiType.ADD_POI, read.place.poiType)
        // The comparison is on a list, so the assets must come back in the order they were
        // inserted: photo1, then photo2.
        assertEquals(listOf("/data/photo1.webp", "/data/photo2.webp"), read.placeAssets.map { it.localPath })
        // getPendingPoi filters on one status and a list of types; PENDING with ADD_POI must
        // return just this place.
        assertEquals(listOf(AddPoiType.ADD_POI), reopened.placeDao()
            .getPendingPoi(Status.PENDING, listOf(AddPoiType.ADD_POI)).first().map { it.place.poiType })
        reopened.close()
    }

    @Test
    fun version4DatabaseMigratesItsPlacesAndAssets() = runBlocking(Dispatchers.IO) {
        // The file name is the one the provider opens, so the schema built here is the one it
        // finds and upgrades.
        val file = context.getDatabasePath("KartaPoiDatabase")
        file.parentFile?.mkdirs()
        // use closes the raw handle before the provider opens the same file. The version-4 layout
        // keeps new places in poi/assets and edits in edit_poi/edit_poi_assets, and only edit_poi
        // carries a poi_type.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE poi (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL, status TEXT NOT NULL, change_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, create_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
            old.execSQL("CREATE TABLE assets (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, poi_id INTEGER NOT NULL, local_path TEXT NOT NULL, server_path TEXT, status TEXT NOT NULL, change_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, create_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, metadata TEXT)")
            old.execSQL("CREATE INDEX index_assets_poi_id ON assets (poi_id)")
            old.execSQL("CREATE TABLE edit_poi (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL, status TEXT NOT NULL, poi_type TEXT NOT NULL, change_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, create_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
            old.execSQL("CREATE TABLE edit_poi_assets (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, poi_id INTEGER NOT NULL, local_path TEXT NOT NULL, server_path TEXT, status TEXT NOT NULL, metadata TEXT, change_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, create_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, FOREIGN KEY(poi_id) REFERENCES edit_poi(id) ON UPDATE NO ACTION ON DELETE CASCADE )")
            old.execSQL("CREATE INDEX index_edit_poi_assets_poi_id ON edit_poi_assets (poi_id)")
            // Add side: place 1 is PENDING, and its one asset points at it through poi_id 1.
            old.execSQL("INSERT INTO poi (content, status, change_date, create_date) VALUES (?, ?, ?, ?)", arrayOf("new place", "PENDING", "2024-01-02 03:04:05", "2024-01-02 03:04:05"))
            old.execSQL("INSERT INTO assets (poi_id, local_path, status, metadata, change_date, create_date) VALUES (1, ?, ?, ?, ?, ?)", arrayOf("/old/a.webp", "PENDING", "{}", "2024-01-02 03:04:05", "2024-01-02 03:04:05"))
            // Edit side: one REPORT_POI row that is UPLOADING, with one asset that has a server
            // path, so the migration must carry server_path across as well.
            old.execSQL("INSERT INTO edit_poi (content, status, poi_type, change_date, create_date) VALUES (?, ?, ?, ?, ?)", arrayOf("edit", "UPLOADING", "REPORT_POI", "2024-02-03 04:05:06", "2024-02-03 04:05:06"))
            old.execSQL("INSERT INTO edit_poi_assets (poi_id, local_path, server_path, status, metadata, change_date, create_date) VALUES (1, ?, ?, ?, ?, ?, ?)", arrayOf("/old/b.webp", "https://x/b", "UPLOADING", "{}", "2024-02-03 04:05:06", "2024-02-03 04:05:06"))
            // Setting the version to 4 makes the provider see an old database and run its upgrade
            // on open.
            old.version = 4
        }

        val db = DatabaseProvider.get(context)
        // single() fails if the migration dropped the place or copied it twice.
        val added = db.placeDao().getPendingPoi(Status.PENDING, listOf(AddPoiType.ADD_POI)).first().single()
        assertEquals("new place", added.place.content)
        assertEquals(listOf("/old/a.webp"), added.placeAssets.map { it.localPath })
        // The edit row is read through placeDao with an EditPoiType, so after migration both kinds
        // must sit where that DAO queries.
        val reported = db.placeDao().getPendingPoi(Status.UPLOADING, listOf(EditPoiType.REPORT_POI)).first().single()
        assertEquals("edit", reported.place.content)
        assertEquals(listOf("https://x/b"), reported.placeAssets.map { it.serverPath })
        db.close()
    }
}
