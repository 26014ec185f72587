package care

import app.binding.adapters.Result
import app.result.ApiErrorBase
import app.system.SystemDetails
import java.time.LocalDate
import java.time.ZoneId

/**
 * Reads the care status from a system's technical data: its care package and the end of its
 * warranty, taken as a date in the system's time zone (the last day still counts).
 */
class GetVelvenorCareStatusUseCase {

    operator fun invoke(technicalData: SystemDetails, timeZone: ZoneId): Result<CareStatus, ApiErrorBase> {
        if (technicalData.systemOverview.home4WarrantyPackage == null) {
            return Result.Success(CareStatus.UNAVAILABLE)
        }
        val endDate = technicalData.warranty?.endDate?.atZone(timeZone)?.toLocalDate()
        val running = endDate != null && !endDate.isBefore(LocalDate.now(timeZone))
        return Result.Success(if (running) CareStatus.ACTIVE else CareStatus.INACTIVE)
    }
}
