/*
 * Base for the monitor's page fragments: it turns chart events into navigation, runs the tutorial
 * flow and sizes the chart. scheduleNavigation waits 200 ms, and if the current destination is
 * then monitorDetailFragment, it starts the tutorial steps and calls showMonitorTutorials.
 * Completing the tutorials selects tab 6 of the parent, so subclasses must be child fragments of
 * MonitorFragment.
 */
package com.bradefen.ui.monitor

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.base.NavigationScope
import app.energy.createHandler
import draverio.DraveRioItemViewModel
import app.cards.MonitorsViewModel
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogFragment
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsAccessManager
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel
import de.ka.jamit.arch.base.BaseFragment
import events.NavigationEvent
import javax.inject.Inject
import kotlin.math.max
import kotlin.reflect.KClass

abstract class MonitorSelectionFragment<T : ViewDataBinding, E : MonitorBaseViewModel>(
    @LayoutRes bindingLayoutId: Int,
    variableId: Int,
    clazz: KClass<out E>,
    viewModelOwner: NavigationScope
) : BaseFragment<T, E>(
    bindingLayoutId = bindingLayoutId,
    variableId = variableId,
    clazz = clazz,
    viewModelOwner = viewModelOwner
), MonitorTutorialsListener {

    @Inject
    lateinit var monitorTutorialsAccessManager: MonitorTutorialsAccessManager

    var chart: com.github.mikephil.charting.charts.CombinedChart? = null

    constructor(
        @LayoutRes bindingLayoutId: Int,
        variableId: Int,
        clazz: KClass<out E>
    ): this(bindingLayoutId, variableId, clazz, NavigationScope.CURRENT_FRAGMENT)

    override fun onPause() {
        super.onPause()
        viewModel.updateLowestVisibleDate()
    }

    override fun onEvent(event: NavigationEvent) {
        // Events not listed are ignored, and the base class onEvent is not called.
        when (event) {
            is DraveRioItemViewModel.DefaultEvent -> findNavController().navigate(
                MonitorFragmentDirections.actionToChartExport()
            )
            is MonitorsViewModel.OpenDetailsEvent -> findNavController().navigate(
                MonitorFragmentDirections.actionToChartOverview()
            )
            is MonitorTutorialsDialogViewModel.TutorialsStartEvent -> onTutorialsRequested()
            is ElectricityTariffSettingsViewModel.ShowPriceSettingsEvent -> findNavController().navigate(
                MonitorFragmentDirections.actionToChartSettings()
            )
            is ElectricityTariffSettingsViewModel.NavigateToTariffSelectionEvent -> findNavController().navigate(
                MonitorFragmentDirections.actionToSetElectricityPriceDialog()
            )
        }
    }

    override fun showMonitorTutorials(areAutomaticallyDisplayed: Boolean) {
        // The flag tells the access manager whether the display is automatic or requested by the
        // user.
        if (monitorTutorialsAccessManager.shouldDisplayTutorials(areAutomaticallyDisplayed)) {
            findNavController().navigate(
                MonitorFragmentDirections.actionToChartDetail()
            )
        }
    }

    fun computeChartHeight(screenHeightView: View, legendsView: View, navigationArrowsView: View): Int {
        // Example: a 1800 px screen minus 300 px of legends and 100 px of arrows leaves 1400 px.
        // When the remainder falls below the min_height_monitor_chart dimension, that minimum is
        // returned instead.
        val availableHeight = screenHeightView.height - legendsView.height - navigationArrowsView.height
        return max(resources.getDimensionPixelSize(R.dimen.min_height_monitor_chart), availableHeight)
    }

    override fun onTutorialsDismissed() {
        // parentFragmentManager is MonitorFragment's child manager here, and the dialog reports
        // back to this page.
        MonitorMoreOptionsDialogFragment().apply {
            setListener(this@MonitorSelectionFragment)
            show(this@MonitorSelectionFragment.parentFragmentManager, "dialogMoreOptionsTag")
        }
    }

    override fun onTutorialsCompleted() {
        // Throws if the parent is not a MonitorFragment; does nothing if its view is gone.
        val parent = requireParentFragment() as MonitorFragment

        parent.binding?.run {
            tabLayout.getTabAt(6)?.select()
        }
    }

    abstract fun onTutorialsRequested()

    private fun handleNavigationResult() {
        // Runs after a delay, when the page may already be detached and findNavController could
        // throw.
        if (!isAdded) return
        when (findNavController().currentDestination?.id) {
            R.id.monitorDetailFragment -> {
                (activity as? MainActivity)?.onUiAction(
                    MainActivity.StartTutorialEvent(
                        demoTutorialSteps = monitorTutorialsAccessManager.tutorialSteps
                    )
                )
                showMonitorTutorials(areAutomaticallyDisplayed = true)
            }
        }
    }

    fun scheduleNavigation() {
        // The pending callback is never cancelled, which is why handleNavigationResult checks
        // isAdded.
        createHandler().postDelayed({
            handleNavigationResult()
        }, 200L)
    }
}
