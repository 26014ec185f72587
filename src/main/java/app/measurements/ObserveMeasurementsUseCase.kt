/*
 * Turns the stream of selected systems into a stream of measurement snapshots for one time period.
 * For each emitted system, flatMapLatest drops the previous observation and observes stored
 * measurements again. Each emission is then classed by a flag local to that system.
 */
package app.measurements

import app.repository.SystemRepository
import app.result2.MeasurementRepository
import com.bradefen.utils.Timeperiod
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class ObserveMeasurementsUseCase(
    private val systemRepository: SystemRepository,
    private val measurementRepo: MeasurementRepository
) {
    operator fun invoke(timeperiod: Timeperiod) = systemRepository.getSystemsFlow()
        .flatMapLatest { selected ->
            var isFirst = measurementRepo.getLastSync(selected.systemId) == null
            measurementRepo
                .observeMeasurements(timeperiod).map {
                    val wasEmpty = it.second
                    val measurements = it.first[selected.systemId].orEmpty().values.toList()

                    // isFirst is checked before wasEmpty, so a first emission is SystemChanged
                    // even when the store was emptied.
                    when {
                        isFirst -> {
                            isFirst = false
                            MeasurementsSnapshot.SystemChanged(
                                measurements, selected.productGeneration.isV4()
                            )
                        }

                        wasEmpty -> MeasurementsSnapshot.CacheWiped(
                            measurements, selected.productGeneration.isV4()
                        )

                        else -> MeasurementsSnapshot.CacheExtended(
                            measurements, selected.productGeneration.isV4()
                        )
                    }
                }
        }
}
