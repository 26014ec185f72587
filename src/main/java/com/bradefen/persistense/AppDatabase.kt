/*
 * Declares the Room database holding six entity tables at schema version 8, with one DAO getter
 * per data access interface, and converts column types through VelvenorTypeConverter.
 */
package com.bradefen.persistense

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.PrimaryDao
import unnamed.QuaternaryDao
import unnamed.QuinaryDao
import unnamed.SecondaryDao
import unnamed.SenaryDao
import unnamed.TertiaryDao

@Database(
    entities = [
        DeviceEntity::class,
        SystemEntity::class,
        EnergyMeterEntity::class,
        EnergyChargerEntity::class,
        ChartEntity::class,
        Flows::class
    ],
    exportSchema = true,
    version = 8
)
@TypeConverters(VelvenorTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): PrimaryDao
    abstract fun getSecondaryDao(): SecondaryDao
    abstract fun getTertiaryDao(): TertiaryDao
    abstract fun getQuaternaryDao(): QuaternaryDao
    abstract fun getQuinaryDao(): QuinaryDao
    abstract fun getSenaryDao(): SenaryDao
}
