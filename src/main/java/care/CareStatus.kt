package care

/**
 * The care (extended warranty) status of a system: ACTIVE while its warranty runs, INACTIVE once
 * it has ended or has no end date, UNAVAILABLE for a system without a care package.
 */
enum class CareStatus {
    ACTIVE,
    INACTIVE,
    UNAVAILABLE
}
