package home

/**
 * warrantyPackage may be null, which is distinct from the UNKNOWN constant.
 */
data class Home4Packages(
    val packages: List<PackageType>,
    val warrantyPackage: WarrantyPackage?,
)
