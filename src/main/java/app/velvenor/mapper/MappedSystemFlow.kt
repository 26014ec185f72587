/*
 * Adapts a flow of SystemDetails into a flow of SystemInfo, converting each value with
 * SystemDetailsMapper as it arrives. Collecting this flow collects the upstream, wrapping the
 * downstream collector in MappingCollector.
 */
package app.velvenor.mapper

import app.system.SystemInfo
import battery.status.SystemDetailsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import system.details.SystemDetails

internal class MappedSystemFlow(
    private val upstream: Flow<SystemDetails>,
) : Flow<SystemInfo> {
    override suspend fun collect(collector: FlowCollector<SystemInfo>) {
        upstream.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val collector: FlowCollector<SystemInfo>,
    ) : FlowCollector<SystemDetails> {
        override suspend fun emit(value: SystemDetails) {
            // Nothing is buffered: each upstream emission suspends until the downstream collector
            // has handled the mapped value.
            collector.emit(SystemDetailsMapper.toSystemInfo(value))
        }
    }
}
