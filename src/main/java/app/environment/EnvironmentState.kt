package app.environment

import app.di.AppEnvironment

/**
 * Holds the current environment and whether its settings are visible.
 */
data class EnvironmentState(
    val currentEnv: AppEnvironment,
    val areEnvSettingsVisible: Boolean
)
