/*
 * Hosts the wallbox details screen. When created it sends a screen analytics event. When its view
 * is created it passes the optional preselected id to the view model and loads wallboxes, and it
 * refreshes the chart on every resume. View-model events become UI actions: showing or dismissing
 * the selector sheet, opening a date-range picker whose chosen bounds go to the chart view model,
 * and navigating to the charging-mode info sheet with its config in a Bundle. Each loadWallboxes
 * call uses different flags: no chart refresh and no forced sync on view creation, both on retry,
 * and a forced sync only on destroy.
 */
package com.bradefen.ui.privorio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.adapters.RetryListener
import analytics.events.Screen
import annotations.FragmentMarker
import app.base.NavigationScope
import chart.WallboxSelectorEvents.ShowWallboxSelector
import com.bradefen.ui.privorio.PrivorioDetailsViewModel.ChargingModeInfoEvent
import com.bradefen.ui.privorio.items.selection.PrivorioSelectorDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PrivorioDetailsBinding
import app.datepicker.DateRangePickerFactory
import de.ka.jamit.arch.base.BaseViewModel.BackEvent
import de.ka.jamit.arch.base.BaseViewModel.EmptyEvent
import events.NavigationEvent
import java.time.Instant
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.analytics.ScreenAnalyticsTracker
import com.bradefen.R
import com.bradefen.BR

@FragmentMarker
@AndroidEntryPoint
class PrivorioDetailsFragment :
    Hilt_PrivorioDetailsFragment<PrivorioDetailsBinding, PrivorioDetailsViewModel>(
        // ------------------------------------------------------ Constructor
        R.layout.fragment_privorio_details,
        BR.viewModel,
        PrivorioDetailsViewModel::class,
        NavigationScope.ACTIVITY_POOL
    ),
    RetryListener {

    /**
     * Holds only the latest selector shown. It is null until the first ShowWallboxSelector event,
     * so an EmptyEvent before that does nothing.
     */
    private var selectionFragment: PrivorioSelectorDialogFragment? = null

    private val sessionHelper = ScreenAnalyticsTracker(Screen.PrivorioDetailsScreen)

    /**
     * Built lazily from the fragment's arguments through PrivorioDetailsFragmentArgs.fromBundle.
     */
    open val args: PrivorioDetailsFragmentArgs by navArgs()

    private fun dismissDatePicker() {
        // Used as the picker's dismiss callback, so closing the picker removes any custom range
        // from the chart.
        viewModel.chartViewModel.clearCustomSelection()
    }

    private fun showCustomSelection(startTimestamp: Instant, endTimestamp: Instant) {
        viewModel.chartViewModel.showCustomSelectionChartData(startTimestamp, endTimestamp)
    }

    private fun showDatePickerDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The start date is loaded in the view's lifecycle scope, so the picker is never shown
            // if the view is destroyed first. The selectable range runs from that date up to the
            // moment the picker opens.
            val systemPeriodStartDate: Deferred<Instant> = async {
                viewModel.chartViewModel.getSystemPeriodStartDate()
            }
            DateRangePickerFactory.createDatePicker(
                showSelectionCallback = ::showCustomSelection,
                dismissCallback = ::dismissDatePicker,
                range = systemPeriodStartDate.await()..Instant.now()
            ).show(parentFragmentManager, this.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a re-created fragment sends the screen event again.
        attachHelper(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // The chart is refreshed here on each resume, separately from the wallbox loads, which
        // pass refreshChart = false.
        viewModel.refreshChart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This reloads with the cache cleared; unlike onRetry, it leaves the chart as it is.
        viewModel.loadWallboxes(refreshChart = false, forceSync = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is copied into the view model each time the view is recreated; the list shown
        // again applies it.
        viewModel.selectedPrivorioId = args.preselectedPrivorioId
        // This runs after the preselected id is set, so the load can apply it. It does not force a
        // sync.
        viewModel.loadWallboxes(refreshChart = false, forceSync = false)
    }

    override fun onRetry() {
        // Retry is the only call that both forces a sync and refreshes the chart.
        viewModel.loadWallboxes(refreshChart = true, forceSync = true)
    }

    // ------------------------------------------------------ Navigation & SendEvent

    override fun onEvent(event: NavigationEvent) {
        // The base class handles the event first; any event type not listed below gets no further
        // handling here.
        super.onEvent(event)
        // BackEvent opens the date-range picker rather than navigating back. The Bundle key used
        // for ChargingModeInfoEvent must equal the one ChargingModeInfoDialogViewModel.loadConfig
        // reads, or the sheet opens without a config.
        when (event) {
            is EmptyEvent ->
                selectionFragment?.dismiss()

            is BackEvent ->
                showDatePickerDialog()

            is ChargingModeInfoEvent ->
                findNavController().navigate(R.id.privorioChargingModeInfoDialogFragment, bundleOf(
                    "privorioBottomSheetConfig" to event.dialogConfig
                ))

            is ShowWallboxSelector -> {
                // A new selector is created for each event and replaces the stored reference, so
                // EmptyEvent dismisses only the most recent one.
                selectionFragment = PrivorioSelectorDialogFragment()
                selectionFragment?.show(childFragmentManager, "")
            }
        }
    }

    open fun attachHelper(appContext: Context) =
        sessionHelper.sendScreenEvent(appContext)
}
