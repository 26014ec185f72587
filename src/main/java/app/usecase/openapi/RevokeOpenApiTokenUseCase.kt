/*
 * Revokes a GRANTED token: the shared update sets it to REVOKED and saves it, restoring the
 * previous state if the save fails.
 */
package app.usecase.openapi

import app.api.system.OpenApiTokenApi
import app.model.ItemDetail
import app.repository.SystemRepository

class RevokeOpenApiTokenUseCase(
    systemRepository: SystemRepository,
    openApiRepository: OpenApiTokenApi
) : UpdateOpenApiTokenStateUseCase(systemRepository, openApiRepository) {

    suspend operator fun invoke(openApiToken: ItemDetail): UpdateOpenApiTokenStateResult =
        update(openApiToken)
}
