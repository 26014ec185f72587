/*
 * Passes the controller id to the repository's removeController and does nothing else.
 */
package app.init

import app.repository.SystemRepository

class SelectControllerUseCase(
    private val systemRepository: SystemRepository
) {
    suspend fun selectController(controllerId: String) {
        systemRepository.removeController(controllerId)
    }
}
