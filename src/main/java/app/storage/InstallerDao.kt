package app.storage

import system.details.InstallerContact

/**
 * The installer of each system (table Installer).
 */
abstract class InstallerDao {
    abstract suspend fun insert(contact: InstallerContact)
}
