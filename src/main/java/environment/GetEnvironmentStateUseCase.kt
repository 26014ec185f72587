package environment

import app.environment.EnvironmentState
import com.bradefen.ui.debug.environment.EnvironmentRepository

/**
 * Reads the environment the app talks to, and whether its settings may be shown.
 */
class GetEnvironmentStateUseCase(private val environmentRepository: EnvironmentRepository) {

    fun execute(): EnvironmentState =
        EnvironmentState(
            currentEnv = environmentRepository.currentEnvironment,
            areEnvSettingsVisible = environmentRepository.isDebugMode
        )

    operator fun invoke(): EnvironmentState = execute()
}
