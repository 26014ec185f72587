/*
 * Bundles the list of package types with an optional warranty package.
 */
package home

data class HomePackages(
    val packages: List<PackageType>,
    val warrantyPackage: WarrantyPackage?,
)
