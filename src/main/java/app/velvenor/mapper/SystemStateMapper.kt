/*
 * Maps a SystemStatusDto to SystemState, delegating all work to SystemStatusMapper.map.
 */
package app.velvenor.mapper

import battery.status.SystemStatusMapper
import com.bradefen.data.models.system.SystemStatusDto
import system.state.SystemState

internal class SystemStateMapper {
    fun map(dto: SystemStatusDto): SystemState = SystemStatusMapper.map(dto)
}
