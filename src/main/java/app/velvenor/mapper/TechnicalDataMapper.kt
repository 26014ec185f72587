/*
 * Converts a TechnicalDataDto into SystemDetails via SystemDtoMapper.mapSystem, always passing the
 * ProductGeneration fixed at construction.
 */
package app.velvenor.mapper

import app.system.ProductGeneration
import app.system.SystemDetails
import com.bradefen.data.models.system.TechnicalDataDto

internal class TechnicalDataMapper(
    private val productGeneration: ProductGeneration,
) {
    fun map(dto: TechnicalDataDto): SystemDetails = SystemDtoMapper.mapSystem(dto, productGeneration)
}
