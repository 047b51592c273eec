/*
 * Opens the app's Room database and upgrades older on-disk schemas to version 5. get builds a new
 * PoiDatabase on every call and registers eight Migration objects, each chaining the private step
 * functions v1to2, v2to4, v3to4 and v4to5, so every start version from 1 to 4 has one migration
 * that reaches 5 directly. The final step copies rows from the old poi/assets and
 * edit_poi/edit_poi_assets tables into places and place_assets through moveToCommonTable, then
 * drops the old tables. Inside a migration the steps must run in the listed order, because later
 * steps read tables that earlier ones create.
 */
package com.pridatro.karta.poi.component.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pridatro.karta.poi.component.db.model.AddPoiType
import com.pridatro.karta.poi.util.searchString

object DatabaseProvider {
    private const val DATABASE_NAME = "KartaPoiDatabase"

    /**
     * Room keeps the migrations from both addMigrations calls and picks a path through them up to
     * the declared version 5; no destructive fallback is set, so a version with no matching path
     * makes opening fail instead of wiping data.
     */
    fun get(context: Context): PoiDatabase =
            Room.databaseBuilder(
                    context,
                    PoiDatabase::class.java,
                    DATABASE_NAME
            )
            .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_1_4,
                    MIGRATION_2_4,
                    MIGRATION_3_4
            )
            .addMigrations(
                    MIGRATION_1_5,
                    MIGRATION_2_5,
                    MIGRATION_3_5,
                    MIGRATION_4_5
            )
        .build()

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v1to2(database)
        }
    }

    /**
     * Composite migrations call the step functions one after another inside a single migrate, so
     * Room treats the whole range as one step.
     */
    private val MIGRATION_1_4 = object : Migration(1, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v1to2(database)
            v2to4(database)
        }
    }

    private val MIGRATION_2_4 = object : Migration(2, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v2to4(database)
        }
    }

    /**
     * v3to4 reads from an existing edit_poi_assets, so this route assumes a version 3 file already
     * has that table.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v3to4(database)
        }
    }

    /**
     * internal rather than private, so other code in the module can reach the routes that end at
     * version 5.
     */
    internal val MIGRATION_1_5: Migration = object : Migration(1, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v1to2(database)
            v2to4(database)
            v4to5(database)
        }
    }

    internal val MIGRATION_2_5: Migration = object : Migration(2, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v2to4(database)
            v4to5(database)
        }
    }

    internal val MIGRATION_3_5: Migration = object : Migration(3, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v3to4(database)
            v4to5(database)
        }
    }

    internal val MIGRATION_4_5: Migration = object : Migration(4,5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            v4to5(database)
        }
    }

    /**
     * Adds a nullable column, so existing Assets rows get NULL for metadata.
     */
    private fun v1to2(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Assets ADD COLUMN metadata TEXT")
    }

    /**
     * IF NOT EXISTS lets this run on a file that already has these tables; assets are removed with
     * their edit_poi parent through ON DELETE CASCADE, and the poi_id index supports that foreign
     * key.
     */
    private fun v2to4(database: SupportSQLiteDatabase) {
        // moveToCommonTable reads edit_poi by column position, so the order id, content, status,
        // poi_type, change_date, create_date has to stay as written.
        database.execSQL("CREATE TABLE IF NOT EXISTS edit_poi (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL, status TEXT NOT NULL, poi_type TEXT NOT NULL, change_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, create_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
        database.execSQL("CREATE TABLE IF NOT EXISTS edit_poi_assets (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, poi_id INTEGER NOT NULL, local_path TEXT NOT NULL, server_path TEXT, status TEXT NOT NULL, metadata TEXT, change_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, create_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, FOREIGN KEY(poi_id) REFERENCES edit_poi(id) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_edit_poi_assets_poi_id ON edit_poi_assets (poi_id)")
    }

    private fun v3to4(database: SupportSQLiteDatabase) {
        // Rebuilds edit_poi_assets by creating a new table, copying, dropping and renaming,
        // because SQLite cannot change an existing table's definition in place.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS new_edit_poi_assets " +
                        "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "poi_id INTEGER NOT NULL, " +
                        "local_path TEXT NOT NULL, " +
                        "server_path TEXT, " +
                        "status TEXT NOT NULL, " +
                        "metadata TEXT, " +
                        "change_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
                        "create_date TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
                        "FOREIGN KEY(poi_id) REFERENCES edit_poi(id) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL("CREATE INDEX IF NOT EXISTS index_new_edit_poi_assets_poi_id ON new_edit_poi_assets (poi_id)")
        // The id column is not copied, so rows get fresh autoincrement ids but keep their poi_id
        // links to edit_poi.
        database.execSQL(
                "INSERT INTO new_edit_poi_assets (poi_id, local_path, server_path, status, metadata, change_date, create_date)" +
                        "SELECT poi_id, local_path, server_path, status, metadata, change_date, create_date " +
                        "FROM edit_poi_assets"
        )
        database.execSQL("DROP INDEX IF EXISTS index_edit_poi_assets_poi_id")
        database.execSQL("DROP TABLE edit_poi_assets")
        database.execSQL("ALTER TABLE new_edit_poi_assets RENAME TO edit_poi_assets")
        // Recreates the index under the name v2to4 uses, so the 2→4 and 3→4 routes both finish
        // with an index of that name on edit_poi_assets.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_edit_poi_assets_poi_id ON edit_poi_assets (poi_id)")
    }

    /**
     * The tables created here must match Place and PlaceAssets exactly or Room's
     * schema check fails after migrating.
     */
    private fun v4to5(database: SupportSQLiteDatabase) {
        // Rows from both poi and edit_poi end up in this one table, told apart only by poiType;
        // the new columns use camelCase names, unlike the snake_case source columns.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS places (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "content TEXT NOT NULL, " +
                        "status TEXT NOT NULL, " +
                        "poiType TEXT NOT NULL, " +
                        "changeDate TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
                        "createDate TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)"
        )
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS place_assets (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "poiId INTEGER NOT NULL, " +
                        "localPath TEXT NOT NULL, " +
                        "serverPath TEXT, " +
                        "status TEXT NOT NULL, " +
                        "metadata TEXT, " +
                        "changeDate TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
                        "createDate TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
                        "FOREIGN KEY(poiId) REFERENCES places(id) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL("CREATE INDEX IF NOT EXISTS index_place_assets_poiId ON place_assets (poiId)")

        // The old poi table has no poi_type column, so every row from it is tagged ADD_POI;
        // edit_poi passes null, so each of its rows keeps the type stored in its own poi_type
        // column.
        moveToCommonTable(database, "poi", "assets", AddPoiType.ADD_POI.name)
        moveToCommonTable(database, "edit_poi", "edit_poi_assets", null)

        // The drops run only after both copies, because moveToCommonTable reads these tables, and
        // each asset table goes before its parent table.
        database.execSQL("DROP INDEX IF EXISTS index_edit_poi_assets_poi_id")
        database.execSQL("DROP TABLE edit_poi_assets")
        database.execSQL("DROP INDEX index_assets_poi_id")
        database.execSQL("DROP TABLE assets")
        database.execSQL("DROP TABLE poi")
        database.execSQL("DROP TABLE edit_poi")

    }

    /**
     * Copies each row of poiTbName into places and that row's assets into place_assets, one parent
     * at a time. places.id is autoincrement, so the parent gets a new id, and its assets are
     * inserted with that newPoiId rather than their old poi_id: an edit_poi row with id 7 and two
     * assets might become places id 3, and both assets then get poiId 3. An empty source table
     * copies nothing.
     */
    private fun moveToCommonTable(database: SupportSQLiteDatabase, poiTbName: String, poiAssetTbName: String,
                          defaultPoiType: String?) {
        val poiCursor = database.query("SELECT * FROM $poiTbName")
        if (poiCursor.moveToFirst()) {
            while (true) {
                // Tables without a poi_type column have their date columns one position earlier
                val (indexStart, poiType) = defaultPoiType?.let {
                    // Old poi table: the type comes from the caller, and the dates are at columns
                    // 3 and 4.
                    Pair(0, it)
                }?: run {
                    // Old edit_poi table: column 3 holds poi_type, so the dates are read from
                    // columns 4 and 5.
                    Pair(1, poiCursor.getString(3))
                }
                val poiValue = ContentValues().apply {
                    put("content", poiCursor.getString(1))
                    put("status", poiCursor.getString(2))
                    put("poiType", poiType)
                    put("changeDate", poiCursor.getString(3 + indexStart)) //change date
                    put("createDate", poiCursor.getString(4 + indexStart)) //create date
                }
                // The returned row id is the new parent key that the assets below are attached to.
                val newPoiId = database.insert("places", SQLiteDatabase.CONFLICT_IGNORE, poiValue)
                // Assets are matched on the old parent id from column 0, bound as a string
                // argument.
                val assetCursor = database.query("SELECT * FROM $poiAssetTbName WHERE poi_id = ?", arrayOf<Any?>(poiCursor.getString(0)))
                if (assetCursor.moveToFirst()) {
                    // All assets of one parent go into a single multi-row INSERT; for two assets
                    // the loop builds "VALUES(?, ?, ?, ?, ?, ?, ?),(?, ?, ?, ?, ?, ?, ?)," with 14
                    // arguments, and dropLast(1) removes the trailing comma before the statement
                    // runs.
                    var insertQuery = "INSERT INTO place_assets (poiId, localPath, serverPath, status, metadata, changeDate, createDate) VALUES"
                    val insertArgs = mutableListOf<Any?>()
                    while (true) {
                        // Asset columns are looked up by name rather than position; orEmpty turns
                        // a null into an empty string, so a missing server_path is stored as "".
                        val localPath = assetCursor.searchString("local_path").orEmpty()
                        val serverPath = assetCursor.searchString("server_path").orEmpty()
                        val status = assetCursor.searchString("status").orEmpty()
                        val metadata = assetCursor.searchString("metadata").orEmpty()
                        val changeDate = assetCursor.searchString("change_date").orEmpty()
                        val createDate = assetCursor.searchString("create_date").orEmpty()
                        insertQuery += "(?, ?, ?, ?, ?, ?, ?),"
                        insertArgs.addAll(listOf(newPoiId, localPath, serverPath, status, metadata, changeDate, createDate))
                        if (assetCursor.moveToNext()) {
                            continue
                        } else {
                            break
                        }
                    }
                    database.execSQL(insertQuery.dropLast(1), insertArgs.toTypedArray())
                }
                // Ends the outer loop after the last parent row has been copied.
                if (!poiCursor.moveToNext()) {
                    break
                }
            }
        }
    }
}
