/*
 * Passes the caller's access choice to the user repository and returns its Completable unchanged.
 */
package app.domain.usecase

import io.reactivex.rxjava3.core.Completable
import repository.UserRepository

class UserAccessUseCase(private val userRepository: UserRepository) {

    fun checkAccess(allowAccess: Boolean): Completable =
        userRepository.setAccessAllowed(allowAccess)
}
