/*
 * Declares the Room database at schema version 5 with Place and PlaceAssets as its tables and one
 * abstract DAO accessor for each. The three listed converter classes apply to the whole database.
 * Raising the version needs a matching migration in DatabaseProvider, otherwise opening an older
 * file fails.
 */
package com.pridatro.karta.poi.component.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pridatro.karta.poi.component.db.converter.DateConverters
import com.pridatro.karta.poi.component.db.converter.PoiTypeConverters
import com.pridatro.karta.poi.component.db.converter.StatusConverters
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.db.model.PlaceAssets

@Database(
        entities = [Place::class, PlaceAssets::class],
        version = 5
)
@TypeConverters(StatusConverters::class, PoiTypeConverters::class, DateConverters::class)
abstract class PoiDatabase : RoomDatabase() {

    abstract fun placeDao(): PlaceDao

    abstract fun placeAssetsDao(): PlaceAssetsDao
}
