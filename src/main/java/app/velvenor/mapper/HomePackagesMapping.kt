/*
 * Converts a PackagesDto to HomePackages by delegating entirely to the toPackageInfo extension.
 */
package app.velvenor.mapper

import com.bradefen.data.models.abilities.packages.PackagesDto
import home.HomePackages
import packages.mapping.toPackageInfo

internal class HomePackagesMapping {
    fun map(dto: PackagesDto): HomePackages = dto.toPackageInfo()
}
