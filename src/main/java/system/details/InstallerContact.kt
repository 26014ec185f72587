/*
 * Holds an installer's contact data for one system. The companion factory builds it from an
 * Installer and fills in missing values, and the internal constructor keeps other modules on that
 * path.
 */
package system.details

import app.system.Installer

class InstallerContact internal constructor(
        val systemId: String,
        val companyName: String,
        val email: String,
        val phoneNumber: String,
        address: Installer.Address
) {

        /**
         * Anyone can read the address, but only this class can replace it.
         */
        var address = address
                private set

        companion object {
                fun fromInstaller(systemId: String, installer: Installer): InstallerContact {
                        // A null address becomes Installer.emptyAddress() and a null phone number
                        // becomes an empty string, so neither field is null.
                        val address = installer.address ?: Installer.emptyAddress()
                        return InstallerContact(
                                systemId = systemId,
                                companyName = installer.companyName,
                                email = installer.email,
                                phoneNumber = installer.phoneNumber ?: "",
                                address = address
                        )
                }
        }
}
