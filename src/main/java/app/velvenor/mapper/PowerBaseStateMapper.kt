/*
 * Turns an OnlineSystemStateDto into a power base state by delegating to
 * SystemDtoMapper.mapOnlineState.
 */
package app.velvenor.mapper

import app.system.SystemDetails
import com.bradefen.data.models.system.OnlineSystemStateDto

internal class PowerBaseStateMapper {
    fun map(dto: OnlineSystemStateDto): SystemDetails.PowerBase.PowerBaseState =
        SystemDtoMapper.mapOnlineState(dto)
}
