/*
 * Turns two upstream connectivity streams into a stream of banner settings (title, description,
 * icon) or a no-op marker for the UI. Each public function wraps a use-case flow in a custom Flow
 * class. That class's collect wraps the downstream collector in an adapter, which converts every
 * upstream value and passes it on, so each input yields exactly one output. The adapters call the
 * manager's private builders, which read strings from ResourceProvider and format timestamps with
 * DateTimeFormatter2.
 */
package com.bradefen.ui.main

import app.binding.adapters.DateTimeFormatter2
import androidx.annotation.DrawableRes
import com.bradefen.R
import connectivity.ConnectionState
import connectivity.ObserveOnlineSystemStateUseCase
import app.usecase.dashboard.ObserveOnlineSystemStateInfoUseCase
import app.usecase.dashboard.OnlineSystemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import resources.ResourceProvider
import java.time.ZonedDateTime

class OnlineSystemStateManager(
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val observeOnlineSystemStateUseCase: ObserveOnlineSystemStateUseCase,
    private val observeOnlineSystemStateInfoUseCase: ObserveOnlineSystemStateInfoUseCase,
) {
    /**
     * DoNothing is emitted instead of dropping the value, so collectors still get one item per
     * upstream change and must ignore it themselves.
     */
    sealed class OnlineStateUi {
        data object DoNothing : OnlineStateUi()
        data class ShowOnlineStateConfig(
            val title: String,
            val description: String,
            @DrawableRes val iconRes: Int,
        ) : OnlineStateUi()

    }

    // Maps each system state to the UI config: offline states show a message, others do nothing.
    class OnlineStateFlow(
        private val flow: Flow<OnlineSystemState>,
        private val onlineSystemStateManager: OnlineSystemStateManager,
    ) : Flow<OnlineStateUi> {
        /**
         * Each collect call subscribes to the upstream flow again; no work happens until a
         * collector arrives.
         */
        override suspend fun collect(collector: FlowCollector<OnlineStateUi>) {
            flow.collect(OnlineStateFlowCollector(collector, onlineSystemStateManager))
        }

        class OnlineStateFlowCollector(
            private val collector: FlowCollector<OnlineStateUi>,
            private val onlineSystemStateManager: OnlineSystemStateManager,
        ) : FlowCollector<OnlineSystemState> {
            /**
             * Offline maps to the "since" banner, including when its offlineSince is null; every
             * other state maps to DoNothing.
             */
            override suspend fun emit(value: OnlineSystemState) {
                val onlineState = when (value) {
                    is OnlineSystemState.Offline -> onlineSystemStateManager.buildSinceConfig(value.offlineSince)
                    else -> OnlineStateUi.DoNothing
                }
                collector.emit(onlineState)
            }

        }
    }

    /**
     * Used only for the BackOnline transition and always carries the alert icon; both times are
     * formatted the same way.
     */
    private fun buildRangeConfig(
        offlineSince: ZonedDateTime,
        onlineSince: ZonedDateTime,
    ): OnlineStateUi.ShowOnlineStateConfig {
        // The two formatted times are passed in order, offline first, then online, so the range
        // template's first placeholder receives the start of the outage.
        val desc = String.format(
            resProvider.getString(R.string.text_desc_online_state_range),
            dateTimeFormatter.formatDateAndTime(offlineSince),
            dateTimeFormatter.formatDateAndTime(onlineSince)
        )
        return OnlineStateUi.ShowOnlineStateConfig(
            title = resProvider.getString(R.string.text_title_online_state_range),
            description = desc,
            iconRes = R.drawable.ic_alert,
        )
    }

    /**
     * A null time falls back to a fixed description with no timestamp instead of formatting "null"
     * into the template.
     */
    private fun formatOfflineSince(offlineSince: ZonedDateTime?): String {
        return if (offlineSince != null) {
            String.format(
                resProvider.getString(R.string.text_desc_online_state),
                dateTimeFormatter.formatDateAndTime(offlineSince)
            )
        } else {
            resProvider.getString(R.string.text_default_desc_online_state)
        }
    }

    /**
     * Shared by both collectors so an offline banner looks the same whichever stream produced it;
     * it always uses the offline icon.
     */
    private fun buildSinceConfig(offlineSince: ZonedDateTime?): OnlineStateUi.ShowOnlineStateConfig {
        val desc = formatOfflineSince(offlineSince)
        return OnlineStateUi.ShowOnlineStateConfig(
            title = resProvider.getString(R.string.text_title_online_state),
            description = desc,
            iconRes = R.drawable.ic_offline,
        )
    }

    // Maps connection state changes to the UI config, including the offline-to-online range.
    class OnChangeStateFlow(
        private val flow: Flow<ConnectionState>,
        private val onlineSystemStateManager: OnlineSystemStateManager,
    ) : Flow<OnlineStateUi> {
        override suspend fun collect(collector: FlowCollector<OnlineStateUi>) {
            flow.collect(OnChangeStateFlowCollector(collector, onlineSystemStateManager))
        }

        class OnChangeStateFlowCollector(
            private val collector: FlowCollector<OnlineStateUi>,
            private val onlineSystemStateManager: OnlineSystemStateManager,
        ) : FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) {
                // Unlike the state-info stream, this one also reports the return to online as a
                // range banner.
                val onlineState = when (value) {
                    is ConnectionState.Offline -> {
                        onlineSystemStateManager.buildSinceConfig(value.offlineSince)
                    }
                    is ConnectionState.BackOnline -> {
                        onlineSystemStateManager.buildRangeConfig(
                            value.offlineSince,
                            value.onlineSince
                        )
                    }
                    else -> OnlineStateUi.DoNothing
                }
                collector.emit(onlineState)
            }

        }

    }

    /**
     * Returns a cold flow; the use case's flow is obtained here, but it is only collected when the
     * result is collected.
     */
    suspend fun observeAndShowOnlineSystemState(): Flow<OnlineStateUi> {
        return OnlineStateFlow(observeOnlineSystemStateInfoUseCase.invoke(), this)
    }

    suspend fun observeAndShowOnlineSystemStateOnChange(): Flow<OnlineStateUi> {
        // filterNotNull drops null states before they reach the collector, so its when only ever
        // sees non-null ConnectionState values.
        return OnChangeStateFlow(observeOnlineSystemStateUseCase().filterNotNull(), this)
    }

}
