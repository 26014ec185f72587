/*
 * Deployment stages, where each constant's string equals its own name.
 */
package app.di

enum class DeploymentStage(
    val stringValue: String
) {
    PROD("PROD"),
    QA("QA"),
    PG("PG"),
    MOCK("MOCK"),
    LOCALHOST("LOCALHOST"),
}
