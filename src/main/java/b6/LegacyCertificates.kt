package b6

/**
 * Raw resource ids of the certificates that clients trust besides the platform roots below API 24.
 * The app bundles none.
 */
object LegacyCertificates {
    val ids: IntArray = intArrayOf()
}
