package com.bradefen.data.persistence

import androidx.room.RoomDatabase
import storage.ConfigDao
import app.storage.InstallerDao
import storage.LogDao
import app.storage.SystemDao
import app.storage.SystemStateDao
import app.storage.UserDao

/**
 * Room generates the implementation of this class and of each abstract DAO getter below.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): ConfigDao
    abstract fun getSecondaryDao(): LogDao
    abstract fun getTertiaryDao(): InstallerDao
    abstract fun getQuaternaryDao(): SystemDao
    abstract fun getQuinaryDao(): SystemStateDao
    abstract fun getSenaryDao(): UserDao
}
