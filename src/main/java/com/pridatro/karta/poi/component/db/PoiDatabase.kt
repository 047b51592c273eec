package com.pridatro.karta.poi.component.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao

/**
 * Version must equal the highest migration target so every registered path ends here.
 */
@Database(
        entities = [PlaceEntity::class, PlaceAssetsEntity::class],
        version = 5
)
abstract class PoiDatabase : RoomDatabase() {

    abstract fun placeDao(): PlaceDao

    abstract fun placeAssetsDao(): PlaceAssetsDao
}
