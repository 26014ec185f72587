package app.domain.usecase

import app.concurrent.DelayedExecutor
import repository.UserRepository

class UserAccessUseCase(private val userRepository: UserRepository) {

    /**
     * Passes allowAccess through and returns the repository's executor as given.
     */
    fun checkAccess(allowAccess: Boolean): DelayedExecutor =
        userRepository.checkAccess(allowAccess)
}
