/*
 * Room database base class that exposes one abstract DAO property per stored area; a concrete
 * subclass must supply each of them.
 */
package com.bradefen.data.persistence

import androidx.room.RoomDatabase
import app.storage.AbilitiesDao
import app.storage.InstallerDao
import app.storage.DashboardDao
import app.storage.SystemDao
import app.storage.SystemStateDao
import app.storage.UserDao

abstract class AppDatabase : RoomDatabase() {
    abstract val abilitiesDao: AbilitiesDao
    abstract val dashboardCurrentDao: DashboardDao
    abstract val installerDao: InstallerDao
    abstract val systemDao: SystemDao
    abstract val systemStateDao: SystemStateDao
    abstract val userDao: UserDao
}
