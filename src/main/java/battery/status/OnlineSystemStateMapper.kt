package battery.status

import app.model.systemstate.SystemState
import com.bradefen.data.models.system.OnlineSystemStateDto
import java.time.Instant
import system.state.OnlineStatus
import system.state.OnlineSystemState
import system.state.V4OnlineSystemState

/**
 * Maps the backend's online state and the stored state row to the domain's online states.
 */
object OnlineSystemStateMapper {

    /** A state the app does not know, or none, is UNKNOWN. */
    fun toOnlineSystemState(dto: OnlineSystemStateDto): OnlineSystemState = OnlineSystemState(
        id = dto.id,
        since = dto.since,
        state = OnlineStatus.entries.firstOrNull { it.name.equals(dto.state, ignoreCase = true) } ?: OnlineStatus.UNKNOWN,
    )

    fun toV4OnlineSystemState(systemState: SystemState): V4OnlineSystemState = V4OnlineSystemState(
        onlineSince = systemState.onlineSince?.let(Instant::ofEpochMilli),
        offlineSince = systemState.offlineSince?.let(Instant::ofEpochMilli),
    )
}
